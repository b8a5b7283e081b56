/*
 * Binds item_radio_coverage_test_detail, which shows a radio coverage test's title, message
 * counts, detailed result and a partial results section. bind treats the root ConstraintLayout
 * itself as contentLayout, then finds nine children in a fixed order. The constructor keeps the
 * root, contentLayout and seven of those children as fields. The first child not found ends bind
 * with a NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class RadioCoverageTestDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root rather than from a lookup, so it is
   * never reported missing.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A container view: changing its visibility affects everything laid out within it.
   */
  @NonNull
  public final LinearLayout partialResults;

  @NonNull
  public final TextView partialResultsText;

  @NonNull
  public final TextView radioCoverageDetailedResult;

  @NonNull
  public final TextView radioCoverageTestMessages;

  @NonNull
  public final TextView radioCoverageTestMessagesSuffix;

  @NonNull
  public final TextView radioCoverageTestTitle;

  @NonNull
  public final TextView receivedMessages;

  /**
   * Only bind calls this, after all nine lookups passed; the partial margin title and partial
   * messages suffix are checked there but are not stored.
   */
  private RadioCoverageTestDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout partialResults,
      @NonNull TextView partialLinMarginTitle, @NonNull TextView partialResultsText,
      @NonNull TextView partialTestMessagesSuffix, @NonNull TextView radioCoverageDetailedResult,
      @NonNull TextView radioCoverageTestMessages,
      @NonNull TextView radioCoverageTestMessagesSuffix,
      @NonNull TextView radioCoverageTestTitle, @NonNull TextView receivedMessages) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.partialResults = partialResults;
    this.partialResultsText = partialResultsText;
    this.radioCoverageDetailedResult = radioCoverageDetailedResult;
    this.radioCoverageTestMessages = radioCoverageTestMessages;
    this.radioCoverageTestMessagesSuffix = radioCoverageTestMessagesSuffix;
    this.radioCoverageTestTitle = radioCoverageTestTitle;
    this.receivedMessages = receivedMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioCoverageTestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioCoverageTestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done afterwards by addView, so
    // bind always receives the item's own root.
    View root = inflater.inflate(R.layout.item_radio_coverage_test_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioCoverageTestDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.ll_partial_results;
      LinearLayout partialResults = ViewBindings.findChildViewById(rootView, id);
      if (partialResults == null) {
        break missingId;
      }

      id = R.id.tv_partial_lin_margin_title;
      TextView partialLinMarginTitle = ViewBindings.findChildViewById(rootView, id);
      if (partialLinMarginTitle == null) {
        break missingId;
      }

      id = R.id.tv_partial_results;
      TextView partialResultsText = ViewBindings.findChildViewById(rootView, id);
      if (partialResultsText == null) {
        break missingId;
      }

      id = R.id.tv_partial_test_messages_suffix;
      TextView partialTestMessagesSuffix = ViewBindings.findChildViewById(rootView, id);
      if (partialTestMessagesSuffix == null) {
        break missingId;
      }

      // These ids spell Coverage with a capital C; the R constants must match the layout's ids
      // exactly, or the lookup returns null and bind throws.
      id = R.id.tv_radio_Coverage_test_detailed_result;
      TextView radioCoverageDetailedResult = ViewBindings.findChildViewById(rootView, id);
      if (radioCoverageDetailedResult == null) {
        break missingId;
      }

      id = R.id.tv_radio_Coverage_test_messages;
      TextView radioCoverageTestMessages = ViewBindings.findChildViewById(rootView, id);
      if (radioCoverageTestMessages == null) {
        break missingId;
      }

      id = R.id.tv_radio_Coverage_test_messages_suffix;
      TextView radioCoverageTestMessagesSuffix = ViewBindings.findChildViewById(rootView, id);
      if (radioCoverageTestMessagesSuffix == null) {
        break missingId;
      }

      id = R.id.tv_radio_Coverage_test_title;
      TextView radioCoverageTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (radioCoverageTestTitle == null) {
        break missingId;
      }

      // The last lookup: if only tv_received_messages is absent, all eight earlier lookups pass,
      // and the exception names this id.
      id = R.id.tv_received_messages;
      TextView receivedMessages = ViewBindings.findChildViewById(rootView, id);
      if (receivedMessages == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held in contentLayout.
      return new RadioCoverageTestDetailBinding((ConstraintLayout) rootView, contentLayout,
          partialResults, partialLinMarginTitle, partialResultsText, partialTestMessagesSuffix,
          radioCoverageDetailedResult, radioCoverageTestMessages, radioCoverageTestMessagesSuffix,
          radioCoverageTestTitle, receivedMessages);
    }
    // Reached only through a break; getResourceName turns the missing id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
