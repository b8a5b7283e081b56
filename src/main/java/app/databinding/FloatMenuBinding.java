/*
 * Wraps the `menu_float_custom` layout: a `LinearLayoutCompat` root that must contain a
 * `RecyclerView` with id `rv_options_list`. `inflate` builds the tree and passes it to `bind`,
 * which returns a binding holding both views or throws `NullPointerException` naming the id if the
 * list is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;

/**
 * View binding for the {@code menu_float_custom} layout.
 */
public final class FloatMenuBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvOptionsList;

  private FloatMenuBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final RecyclerView rvOptionsList) {
    this.rootView = rootView;
    this.rvOptionsList = rvOptionsList;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatMenuBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatMenuBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attach off, the returned view is the layout root, which `bind` needs for its cast.
    final View root = inflater.inflate(R.layout.menu_float_custom, parent, false);
    if (attachToParent) {
      // A true `attachToParent` requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatMenuBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.rv_options_list;
      final RecyclerView rvOptionsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvOptionsList == null) {
        break missingId;
      }

      // The root must be a `LinearLayoutCompat`; otherwise this cast throws `ClassCastException`.
      return new FloatMenuBinding((LinearLayoutCompat) rootView, rvOptionsList);
    }
    // The only way to reach this line is a break out of the block above, which leaves `id` set to
    // the list's id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
