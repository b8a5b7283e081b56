/*
 * Wraps an inflated sample-taking layout and exposes its five named children as final fields. Both
 * inflate overloads end in bind, so inflating and binding an existing view share one lookup path.
 * bind checks the children in a fixed order and builds the object only when all of them are found.
 * The first absent id ends the lookup and is reported by resource name in a NullPointerException,
 * so later ids are not checked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomProgressBar;

/**
 * View binding for fragment_take_sample_performing: the countdown while a sample is taken
 * (performingLayout, progressCircle) and the readings once it is done (doneLayout,
 * readingTimeText, readingsList).
 */
public final class FragmentTakeSamplePerformingBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final LinearLayoutCompat performingLayout;

  @NonNull
  public final CustomProgressBar progressCircle;

  @NonNull
  public final LinearLayoutCompat doneLayout;

  @NonNull
  public final TextView readingTimeText;

  @NonNull
  public final RecyclerView readingsList;

  private FragmentTakeSamplePerformingBinding(@NonNull LinearLayoutCompat root,
      @NonNull LinearLayoutCompat performingLayout, @NonNull CustomProgressBar progressCircle,
      @NonNull LinearLayoutCompat doneLayout, @NonNull TextView readingTimeText,
      @NonNull RecyclerView readingsList) {
    this.root = root;
    this.performingLayout = performingLayout;
    this.progressCircle = progressCircle;
    this.doneLayout = doneLayout;
    this.readingTimeText = readingTimeText;
    this.readingsList = readingsList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTakeSamplePerformingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-based layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeSamplePerformingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build the root's layout params. attachToRoot is false so the
    // call returns the inflated root rather than the parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_take_sample_performing, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeSamplePerformingBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the failing id for the
    // message.
    int id;
    missingId: {
      id = R.id.llc_take_sample_performing;
      LinearLayoutCompat performingLayout = ViewBindings.findChildViewById(rootView, id);
      if (performingLayout == null) {
        break missingId;
      }

      id = R.id.cpb_take_sample;
      CustomProgressBar progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.llc_take_sample_done;
      LinearLayoutCompat doneLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneLayout == null) {
        break missingId;
      }

      id = R.id.tv_take_sample_reading_time;
      TextView readingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (readingTimeText == null) {
        break missingId;
      }

      id = R.id.rv_take_sample_readings;
      RecyclerView readingsList = ViewBindings.findChildViewById(rootView, id);
      if (readingsList == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root is cast, not searched, so a root of
      // another type throws ClassCastException.
      return new FragmentTakeSamplePerformingBinding((LinearLayoutCompat) rootView,
          performingLayout, progressCircle, doneLayout, readingTimeText, readingsList);
    }
    // For example, a layout without rv_take_sample_readings passes the first four checks and
    // breaks with id set to that view's id. The message then ends with its full resource name in
    // package:type/entry form.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
