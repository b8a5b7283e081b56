/*
 * Binds the set-time screen layout and exposes its set-time button and included toolbar. inflate
 * builds the tree and calls bind. bind requires five children by id and wraps the toolbar view in
 * its own ToolbarBackButtonBinding. The first view not found causes a NullPointerException naming
 * its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class SetTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Button setTimeButton;

  /**
   * Holds the binding of the included toolbar, built in bind from the tb_set_time view.
   */
  @NonNull
  public final ToolbarBackButtonBinding toolbar;

  private SetTimeBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button setTimeButton,
      @NonNull CardView cvSetTimeButtonBlock, @NonNull LinearLayoutCompat llcSetTimeDialog,
      @NonNull ToolbarBackButtonBinding tbSetTime, @NonNull TextView tvExplanationText) {
    this.rootView = rootView;
    this.setTimeButton = setTimeButton;
    this.toolbar = tbSetTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true the view is added
    // afterwards, so a null parent throws.
    View root = inflater.inflate(R.layout.fragment_set_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so on a break id names the missing view. If
    // cv_set_time_button_block is absent, later ids are never checked.
    missingId: {
      id = R.id.btn_set_time;
      Button setTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (setTimeButton == null) {
        break missingId;
      }

      id = R.id.cv_set_time_button_block;
      CardView cvSetTimeButtonBlock = ViewBindings.findChildViewById(rootView, id);
      if (cvSetTimeButtonBlock == null) {
        break missingId;
      }

      id = R.id.llc_set_time_dialog;
      LinearLayoutCompat llcSetTimeDialog = ViewBindings.findChildViewById(rootView, id);
      if (llcSetTimeDialog == null) {
        break missingId;
      }

      id = R.id.tb_set_time;
      View tbSetTime = ViewBindings.findChildViewById(rootView, id);
      if (tbSetTime == null) {
        break missingId;
      }
      // The included toolbar is found as a plain View and then bound with its own binding class,
      // so its children are reached through that binding.
      ToolbarBackButtonBinding binding_tbSetTime = ToolbarBackButtonBinding.bind(tbSetTime);

      id = R.id.tv_explanation_text_set_time_dialog;
      TextView tvExplanationText = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanationText == null) {
        break missingId;
      }

      // Reached only after every required view and the toolbar binding were obtained.
      return new SetTimeBinding((LinearLayoutCompat) rootView, setTimeButton, cvSetTimeButtonBlock,
          llcSetTimeDialog, binding_tbSetTime, tvExplanationText);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
