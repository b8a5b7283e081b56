/*
 * Binds the fragment_download_data_performing layout, rooted at a ConstraintLayout, to typed
 * fields: a performing layout, a result layout, a result text and a description text. inflate
 * inflates the layout detached, optionally adds it to the given parent and passes the root to
 * bind. bind looks up five child ids in a fixed order and constructs the binding only when all of
 * them are found. The first missing id stops the search and is reported in a NullPointerException
 * carrying its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivano.loadsensing.wsapp.dataharvest.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDownloadDataPerformingBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the view it receives to ConstraintLayout, so the
   * layout root must be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat downloadDataPerformingLayout;

  @NonNull
  public final LinearLayoutCompat downloadDataResultLayout;

  @NonNull
  public final TextView downloadDataResultText;

  @NonNull
  public final TextView downloadDescriptionText;

  /**
   * Private, so an instance exists only after bind has found every required child view.
   */
  private FragmentDownloadDataPerformingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat downloadDataPerformingLayout,
      @NonNull LinearLayoutCompat downloadDataResultLayout,
      @NonNull LinearLayoutCompat downloadDataResultTitleLayout,
      @NonNull TextView downloadDataResultText, @NonNull TextView downloadDescriptionText) {
    this.rootView = rootView;
    this.downloadDataPerformingLayout = downloadDataPerformingLayout;
    this.downloadDataResultLayout = downloadDataResultLayout;
    this.downloadDataResultText = downloadDataResultText;
    this.downloadDescriptionText = downloadDescriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadDataPerformingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadDataPerformingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the branch below, so
    // the returned view is the layout root.
    View root = inflater.inflate(R.layout.fragment_download_data_performing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadDataPerformingBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order written. If both llc_download_data_performing and
    // llc_download_data_result are absent, the exception names only the first, because each break
    // leaves id at the lookup that failed.
    missingId: {
      id = R.id.llc_download_data_performing;
      LinearLayoutCompat downloadDataPerformingLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadDataPerformingLayout == null) {
        break missingId;
      }

      id = R.id.llc_download_data_result;
      LinearLayoutCompat downloadDataResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadDataResultLayout == null) {
        break missingId;
      }

      // The result-title layout is required as well: if llc_download_data_result_title is absent,
      // bind throws even when the other four views exist.
      id = R.id.llc_download_data_result_title;
      LinearLayoutCompat downloadDataResultTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadDataResultTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_download_data_result;
      TextView downloadDataResultText = ViewBindings.findChildViewById(rootView, id);
      if (downloadDataResultText == null) {
        break missingId;
      }

      id = R.id.tv_download_description;
      TextView downloadDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (downloadDescriptionText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, which matches the lookup order
      // above.
      return new FragmentDownloadDataPerformingBinding((ConstraintLayout) rootView,
          downloadDataPerformingLayout, downloadDataResultLayout, downloadDataResultTitleLayout,
          downloadDataResultText, downloadDescriptionText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
