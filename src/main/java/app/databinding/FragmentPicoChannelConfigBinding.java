/*
 * Binds fragment_pico_channel_config, a LinearLayoutCompat that holds a button, a warning card and
 * its text, a warm-up row, a status switch and two TextInputLayouts. bind requires all seven child
 * views, searches them in the order written, and keeps each one as a public field. Both inflate
 * overloads end in bind, so a missing id throws from either path, with that id's resource name in
 * the message.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class FragmentPicoChannelConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnWiring;

  /**
   * The card and tvWarningMessage are looked up separately, so both ids must exist under the root.
   */
  @NonNull
  public final CardView cvWarningMessage;

  /**
   * Bound from llc_warmup_time, the same id that the sisgeo configuration binding checks. Each
   * binding searches only its own root.
   */
  @NonNull
  public final LinearLayoutCompat llcWarmupTime;

  /**
   * Bound from sm_status. As a SwitchMaterial it is also a CompoundButton, so its checked state is
   * read and set directly on it.
   */
  @NonNull
  public final SwitchMaterial smStatus;

  @NonNull
  public final TextInputLayout tilInputType;

  @NonNull
  public final TextInputLayout tilWarmupTime;

  @NonNull
  public final TextView tvWarningMessage;

  private FragmentPicoChannelConfigBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnWiring, @NonNull CardView cvWarningMessage,
      @NonNull LinearLayoutCompat llcWarmupTime, @NonNull SwitchMaterial smStatus,
      @NonNull TextInputLayout tilInputType, @NonNull TextInputLayout tilWarmupTime,
      @NonNull TextView tvWarningMessage) {
    this.rootView = rootView;
    this.btnWiring = btnWiring;
    this.cvWarningMessage = cvWarningMessage;
    this.llcWarmupTime = llcWarmupTime;
    this.smStatus = smStatus;
    this.tilInputType = tilInputType;
    this.tilWarmupTime = tilWarmupTime;
    this.tvWarningMessage = tvWarningMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicoChannelConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicoChannelConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_pico_channel_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicoChannelConfigBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Example: if btn_wiring, cv_warning_message and llc_warmup_time are found but sm_status is
    // not, id is R.id.sm_status when the block is left. The exception then names
    // <package>:id/sm_status, and the three later ids are not searched.
    missingId: {
      id = R.id.btn_wiring;
      MaterialButton btnWiring = ViewBindings.findChildViewById(rootView, id);
      if (btnWiring == null) {
        break missingId;
      }

      id = R.id.cv_warning_message;
      CardView cvWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (cvWarningMessage == null) {
        break missingId;
      }

      id = R.id.llc_warmup_time;
      LinearLayoutCompat llcWarmupTime = ViewBindings.findChildViewById(rootView, id);
      if (llcWarmupTime == null) {
        break missingId;
      }

      id = R.id.sm_status;
      SwitchMaterial smStatus = ViewBindings.findChildViewById(rootView, id);
      if (smStatus == null) {
        break missingId;
      }

      id = R.id.til_input_type;
      TextInputLayout tilInputType = ViewBindings.findChildViewById(rootView, id);
      if (tilInputType == null) {
        break missingId;
      }

      id = R.id.til_warmup_time;
      TextInputLayout tilWarmupTime = ViewBindings.findChildViewById(rootView, id);
      if (tilWarmupTime == null) {
        break missingId;
      }

      id = R.id.tvWarningMessage;
      TextView tvWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningMessage == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a LinearLayoutCompat, or the
      // cast throws.
      return new FragmentPicoChannelConfigBinding((LinearLayoutCompat) rootView, btnWiring,
          cvWarningMessage, llcWarmupTime, smStatus, tilInputType, tilWarmupTime, tvWarningMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
