/*
 * Binds the recommendation add location layout, whose LinearLayoutCompat root is the only view
 * kept as a field. bind still requires the inner LinearLayoutCompat and the explanation TextView
 * to exist, and it throws a NullPointerException naming the first one that is absent. inflate
 * builds the tree from fragment_recommendation_add_location and calls bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.brivano.loadsensing.wsapp.dataharvest.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendationAddLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Both inner views arrive already checked by bind, and only rootView is stored.
   */
  private RecommendationAddLocationBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final LinearLayoutCompat llcFragmentRecommendationAddLocation,
      @NonNull final TextView tvExplanationTextRecommendationAddLocation) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationAddLocationBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendationAddLocationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching; attachToParent adds the view afterwards and requires a non-null
    // parent.
    final View root = inflater.inflate(R.layout.fragment_recommendation_add_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendationAddLocationBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.llc_fragment_recommendation_add_location;
      final LinearLayoutCompat llcFragmentRecommendationAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (llcFragmentRecommendationAddLocation == null) {
        break missingId;
      }

      // Checked only after the inner layout was found, so when both are missing the message names
      // llc_fragment_recommendation_add_location.
      id = R.id.tv_explanation_text_recommendation_add_location;
      final TextView tvExplanationTextRecommendationAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanationTextRecommendationAddLocation == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root.
      return new RecommendationAddLocationBinding((LinearLayoutCompat) rootView,
          llcFragmentRecommendationAddLocation, tvExplanationTextRecommendationAddLocation);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
