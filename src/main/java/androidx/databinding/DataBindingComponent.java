package androidx.databinding;

/**
 * The app's binding component: the type the data-binding runtime hands to each binding. The app
 * declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
