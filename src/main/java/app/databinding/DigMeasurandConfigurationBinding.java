/*
 * Binds the digital measurand configuration layout, fragment_dig_measurand_configuration. inflate
 * builds the view tree, and bind checks that twelve required children exist. The constructor keeps
 * the update button, the segment-count field, the info icon, the two protocol radio buttons and
 * the low-power label as public fields beside the root. The row containers, two labels and the
 * separator are checked for presence only, so removing any of them from the layout also makes bind
 * throw.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class DigMeasurandConfigurationBinding implements ViewBinding {
  /**
   * Layout root: the same view bind was given, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnUpdateProtocol;

  @NonNull
  public final EditText etNumberOfSegments;

  @NonNull
  public final ImageView ivInfo;

  /**
   * The two protocol choices are held as separate radio button fields; no grouping between them is
   * set up here.
   */
  @NonNull
  public final AppCompatRadioButton rbLowPowerProtocol;

  @NonNull
  public final AppCompatRadioButton rbRegularProtocol;

  @NonNull
  public final TextView tvLowPower;

  /**
   * Called only from bind once all twelve lookups succeeded; of the views passed in, it stores the
   * six exposed ones and the root.
   */
  private DigMeasurandConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnUpdateProtocol, @NonNull EditText etNumberOfSegments,
      @NonNull ImageView ivInfo, @NonNull LinearLayout linearLowPower,
      @NonNull LinearLayoutCompat linearNumberOfSegments,
      @NonNull LinearLayoutCompat linearProtocol, @NonNull AppCompatRadioButton rbLowPowerProtocol,
      @NonNull AppCompatRadioButton rbRegularProtocol, @NonNull TextView tvLowPower,
      @NonNull TextView tvNumberOfSegments, @NonNull TextView tvProtocol,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnUpdateProtocol = btnUpdateProtocol;
    this.etNumberOfSegments = etNumberOfSegments;
    this.ivInfo = ivInfo;
    this.rbLowPowerProtocol = rbLowPowerProtocol;
    this.rbRegularProtocol = rbRegularProtocol;
    this.tvLowPower = tvLowPower;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigMeasurandConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigMeasurandConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens afterwards through addView, so
    // bind always gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_dig_measurand_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigMeasurandConfigurationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing view. For example,
    // if rbRegularProtocol is absent, the first seven lookups pass, and the exception reports
    // rbRegularProtocol.
    missingId: {
      id = R.id.btnUpdateProtocol;
      MaterialButton btnUpdateProtocol = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateProtocol == null) {
        break missingId;
      }

      id = R.id.etNumberOfSegments;
      EditText etNumberOfSegments = ViewBindings.findChildViewById(rootView, id);
      if (etNumberOfSegments == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // The id constants mix naming styles, as in linear_low_power next to linearNumberOfSegments;
      // each must match the layout's id exactly, or the lookup returns null and bind throws.
      id = R.id.linear_low_power;
      LinearLayout linearLowPower = ViewBindings.findChildViewById(rootView, id);
      if (linearLowPower == null) {
        break missingId;
      }

      id = R.id.linearNumberOfSegments;
      LinearLayoutCompat linearNumberOfSegments = ViewBindings.findChildViewById(rootView, id);
      if (linearNumberOfSegments == null) {
        break missingId;
      }

      id = R.id.linearProtocol;
      LinearLayoutCompat linearProtocol = ViewBindings.findChildViewById(rootView, id);
      if (linearProtocol == null) {
        break missingId;
      }

      id = R.id.rbLowPowerProtocol;
      AppCompatRadioButton rbLowPowerProtocol = ViewBindings.findChildViewById(rootView, id);
      if (rbLowPowerProtocol == null) {
        break missingId;
      }

      id = R.id.rbRegularProtocol;
      AppCompatRadioButton rbRegularProtocol = ViewBindings.findChildViewById(rootView, id);
      if (rbRegularProtocol == null) {
        break missingId;
      }

      id = R.id.tvLowPower;
      TextView tvLowPower = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPower == null) {
        break missingId;
      }

      id = R.id.tvNumberOfSegments;
      TextView tvNumberOfSegments = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfSegments == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // Even a plain View with no exposed field is required; a layout without this separator fails
      // bind.
      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException instead
      // of the missing-view exception.
      return new DigMeasurandConfigurationBinding((ConstraintLayout) rootView, btnUpdateProtocol,
          etNumberOfSegments, ivInfo, linearLowPower, linearNumberOfSegments, linearProtocol,
          rbLowPowerProtocol, rbRegularProtocol, tvLowPower, tvNumberOfSegments, tvProtocol,
          viewSeparator);
    }
    // Reached only by a break from the block above; the id is turned into its resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
