/*
 * Wraps the manufacturers-list layout, a LinearLayout root holding one RecyclerView, in a typed
 * holder. Both inflate overloads lead to bind, which looks the list up by R.id.rvNodeManufacturers
 * and throws a NullPointerException naming that id when it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class DigManufacturersListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView manufacturersList;

  private DigManufacturersListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView manufacturersList) {
    this.rootView = rootView;
    this.manufacturersList = manufacturersList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigManufacturersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigManufacturersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. The view is added separately below, so attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_dig_manufacturers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigManufacturersListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvNodeManufacturers;
      RecyclerView manufacturersList = ViewBindings.findChildViewById(rootView, id);
      if (manufacturersList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DigManufacturersListBinding((LinearLayout) rootView, manufacturersList);
    }
    // getResourceName turns the numeric id left in id into its full resource name, so the message
    // names the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
