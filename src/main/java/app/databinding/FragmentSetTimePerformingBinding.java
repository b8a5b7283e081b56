/*
 * Wraps the layout shown while a time is being set, exposing only its custom progress bar. inflate
 * creates the layout, optionally attaches it to a parent, and calls bind. bind needs only one
 * lookup, so it checks the result directly without a labeled block. It throws if the bar is absent
 * and otherwise casts the root to ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomProgressBar;

public final class FragmentSetTimePerformingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Named progressBar, but found by pb_set_time.
     */
    @NonNull
    public final CustomProgressBar progressBar;

    private FragmentSetTimePerformingBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomProgressBar progressBar) {
        this.root = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSetTimePerformingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetTimePerformingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that bind gets the layout root, not the parent.
        View root = inflater.inflate(R.layout.fragment_set_time_performing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetTimePerformingBinding bind(@NonNull View rootView) {
        // With a single required child, one null check replaces the break-based search used by
        // bindings with several views.
        CustomProgressBar pbSetTime = ViewBindings.findChildViewById(rootView, R.id.pb_set_time);
        if (pbSetTime == null) {
            String missingId = rootView.getResources().getResourceName(R.id.pb_set_time);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        return new FragmentSetTimePerformingBinding((ConstraintLayout) rootView, pbSetTime);
    }
}
