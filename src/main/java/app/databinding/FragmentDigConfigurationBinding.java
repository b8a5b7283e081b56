/*
 * Validates an inflated ConstraintLayout tree for seven children: a CardView, a FrameLayout, a
 * Spinner, three TextViews and a plain separator View. It exposes the spinner, the three text
 * views and the separator. bind searches the ids in the order written and reports the first absent
 * one through a NullPointerException carrying its resource name. Both inflate methods build the
 * tree and delegate to bind, so callers get the same checks whichever way they create it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class FragmentDigConfigurationBinding implements androidx.viewbinding.ViewBinding {
  public final Spinner spinnerModels;

  public final TextView tvDescription;

  public final TextView tvManufacturerName;

  public final TextView tvModel;

  /**
   * Held as a plain View, so only View methods apply without a cast.
   */
  public final View viewSeparator;

  /**
   * The root after bind's cast; the constructor also receives the same object as its root
   * argument.
   */
  public final ConstraintLayout rootView;

  private FragmentDigConfigurationBinding(ConstraintLayout rootView, CardView cvProtocolExplanation,
      FrameLayout flFragmentContainer, ConstraintLayout root, Spinner spinnerModels,
      TextView tvDescription, TextView tvManufacturerName, TextView tvModel, View viewSeparator) {
    this.rootView = rootView;
    this.spinnerModels = spinnerModels;
    this.tvDescription = tvDescription;
    this.tvManufacturerName = tvManufacturerName;
    this.tvModel = tvModel;
    this.viewSeparator = viewSeparator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDigConfigurationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDigConfigurationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for the manual
    // addView.
    View root = inflater.inflate(R.layout.fragment_dig_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDigConfigurationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cv_protocol_explanation;
      CardView cvProtocolExplanation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cvProtocolExplanation == null) {
        break missingId;
      }

      // Ids here mix camelCase and snake_case, so any lookup must match the layout's spelling
      // exactly.
      id = R.id.flFragmentContainer;
      FrameLayout flFragmentContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast. If the card and frame are present but the root is
      // not a ConstraintLayout, this throws ClassCastException before the remaining children are
      // checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.spinnerModels;
      Spinner spinnerModels = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spinnerModels == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvManufacturerName;
      TextView tvManufacturerName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturerName == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The same ConstraintLayout is passed twice, once as rootView and once as root.
      return new FragmentDigConfigurationBinding((ConstraintLayout) rootView, cvProtocolExplanation,
          flFragmentContainer, root, spinnerModels, tvDescription, tvManufacturerName, tvModel,
          viewSeparator);
    }
    // If only tvModel is missing, five lookups succeed and id still holds R.id.tvModel, so the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
