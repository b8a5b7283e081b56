/*
 * Wraps the `fragment_radio_type` layout: a `LinearLayout` root that must contain a `RecyclerView`
 * with id `rv_radio_type`. `inflate` builds the tree and hands it to `bind`, which returns both
 * views as fields or throws `NullPointerException` naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;

/**
 * View binding for the {@code fragment_radio_type} layout.
 */
public final class RadioTypeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRadioType;

  private RadioTypeBinding(@NonNull final LinearLayout rootView,
      @NonNull final RecyclerView rvRadioType) {
    this.rootView = rootView;
    this.rvRadioType = rvRadioType;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioTypeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioTypeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attach off, the layout's own root comes back, matching the `LinearLayout` cast in
    // `bind`.
    final View root = inflater.inflate(R.layout.fragment_radio_type, parent, false);
    if (attachToParent) {
      // This branch requires a non-null parent whenever `attachToParent` is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioTypeBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.rv_radio_type;
      final RecyclerView rvRadioType = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvRadioType == null) {
        break missingId;
      }

      // The cast requires the passed root to be a `LinearLayout`; any other type throws
      // `ClassCastException`.
      return new RadioTypeBinding((LinearLayout) rootView, rvRadioType);
    }
    // This is reached only when the list lookup broke out, and it reports that id by its resource
    // name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
