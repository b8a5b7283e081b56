/*
 * Looks up five children of an inflated LinearLayoutCompat tree (a LinearLayoutCompat, a
 * RecyclerView and three text views) and exposes each next to the root. inflate uses the
 * fragment_take_sample layout, and several ids bind searches differ from the field names, so the
 * two must be matched by id. The first missing id ends bind with a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class FragmentRalriNexBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayoutCompat llcLastReading;

  /**
   * Filled from the view with id rv_take_sample.
   */
  public final RecyclerView rvRalriNex;

  public final TextView tvLastReadingDate;

  public final TextView tvNoReadingMessage;

  /**
   * Filled from the view with id tv_take_sample_explanation.
   */
  public final TextView tvRalriNexExplanation;

  public final LinearLayoutCompat rootView;

  private FragmentRalriNexBinding(LinearLayoutCompat rootView, LinearLayoutCompat llcLastReading,
      RecyclerView rvRalriNex, TextView tvLastReadingDate, TextView tvNoReadingMessage,
      TextView tvRalriNexExplanation) {
    this.rootView = rootView;
    this.llcLastReading = llcLastReading;
    this.rvRalriNex = rvRalriNex;
    this.tvLastReadingDate = tvLastReadingDate;
    this.tvNoReadingMessage = tvNoReadingMessage;
    this.tvRalriNexExplanation = tvRalriNexExplanation;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static FragmentRalriNexBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRalriNexBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates fragment_take_sample, so renaming or removing ids in that layout breaks the lookups
    // in bind.
    View root = inflater.inflate(R.layout.fragment_take_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRalriNexBinding bind(View rootView) {
    int id;
    missingId: {
      // First lookup: if it fails, none of the later children are searched.
      id = R.id.llc_last_reading;
      LinearLayoutCompat llcLastReading = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llcLastReading == null) {
        break missingId;
      }

      // The result is cast to RecyclerView, so a view of another class under this id throws
      // ClassCastException here.
      id = R.id.rv_take_sample;
      RecyclerView rvRalriNex = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvRalriNex == null) {
        break missingId;
      }

      id = R.id.tv_last_reading_date;
      TextView tvLastReadingDate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLastReadingDate == null) {
        break missingId;
      }

      id = R.id.tv_no_reading_message;
      TextView tvNoReadingMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNoReadingMessage == null) {
        break missingId;
      }

      id = R.id.tv_take_sample_explanation;
      TextView tvRalriNexExplanation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRalriNexExplanation == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, so no exposed field is null.
      return new FragmentRalriNexBinding((LinearLayoutCompat) rootView, llcLastReading,
          rvRalriNex, tvLastReadingDate, tvNoReadingMessage, tvRalriNexExplanation);
    }
    // If tv_no_reading_message is missing, three lookups pass and the message names
    // tv_no_reading_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
