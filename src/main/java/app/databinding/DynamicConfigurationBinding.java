/*
 * Wraps the `fragment_dynamic_configuration` layout. `bind` looks up 38 required child views by id
 * and fails on the first one absent. 25 of them are kept as public final fields next to the root
 * `ConstraintLayout`; the other 13 are only checked for presence. The views are grouped as step
 * buttons, threshold edit fields with their rows, spinners, switches and containers. This class
 * only exposes the views: it sets no listeners, adapters, text or checked state, so any behaviour
 * must be added by the code that holds the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brivano.loadsensing.wsapp.dataharvest.R;

/**
 * View binding for the {@code fragment_dynamic_configuration} layout.
 */
public final class DynamicConfigurationBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * There are eight step buttons in four decrease/increase pairs: two pairs carry `Alert` in their
   * names and two do not, and each pair comes in a `Din` and an `Iso` variant. Swapping two of
   * them in the constructor call would still compile, because they share one type.
   */
  @NonNull
  public final Button btnDecreaseAlertDin;

  @NonNull
  public final Button btnDecreaseAlertIso;

  @NonNull
  public final Button btnDecreaseDin;

  @NonNull
  public final Button btnDecreaseIso;

  @NonNull
  public final Button btnIncreaseAlertDin;

  @NonNull
  public final Button btnIncreaseAlertIso;

  @NonNull
  public final Button btnIncreaseDin;

  @NonNull
  public final Button btnIncreaseIso;

  /**
   * The three `ConstraintLayout` containers are exposed as-is, for example to be shown or hidden
   * as a group.
   */
  @NonNull
  public final ConstraintLayout clDynamicRange;

  @NonNull
  public final ConstraintLayout clInfoAlertMode;

  @NonNull
  public final ConstraintLayout clInfoRawDataStorage;

  /**
   * These edit texts are exposed as raw views. No text is read, parsed or validated in this class.
   */
  @NonNull
  public final TextInputEditText etAlertThresholdDin;

  @NonNull
  public final TextInputEditText etAlertThresholdIso;

  @NonNull
  public final TextInputEditText etTransmissionThresholdDin;

  @NonNull
  public final TextInputEditText etTransmissionThresholdIso;

  /**
   * `llAlertMode` and `llRawDataStorage` are `LinearLayout`, while the four threshold rows are
   * `LinearLayoutCompat`. Each field type has to match the layout's view class, because `bind`
   * casts without checking.
   */
  @NonNull
  public final LinearLayout llAlertMode;

  @NonNull
  public final LinearLayoutCompat llAlertThresholdDin;

  @NonNull
  public final LinearLayoutCompat llAlertThresholdIso;

  @NonNull
  public final LinearLayout llRawDataStorage;

  @NonNull
  public final LinearLayoutCompat llTransmissionThresholdDin;

  @NonNull
  public final LinearLayoutCompat llTransmissionThresholdIso;

  /**
   * Both spinners come back without an adapter or selection listener; holders of the binding have
   * to set those.
   */
  @NonNull
  public final Spinner spDynamicRange;

  @NonNull
  public final Spinner spModels;

  /**
   * The switches are exposed without a checked state or change listener set here.
   */
  @NonNull
  public final SwitchMaterial swAlertMode;

  @NonNull
  public final SwitchMaterial swRawDataStorage;

  /**
   * Takes all 38 looked-up views so that `bind`'s one call carries every required view. Only the
   * ones with matching fields are assigned below; the rest exist just to prove the layout contains
   * them.
   */
  private DynamicConfigurationBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button btnDecreaseAlertDin, @NonNull final Button btnDecreaseAlertIso,
      @NonNull final Button btnDecreaseDin, @NonNull final Button btnDecreaseIso,
      @NonNull final Button btnIncreaseAlertDin, @NonNull final Button btnIncreaseAlertIso,
      @NonNull final Button btnIncreaseDin, @NonNull final Button btnIncreaseIso,
      @NonNull final ConstraintLayout clDynamicRange,
      @NonNull final ConstraintLayout clInfoAlertMode,
      @NonNull final ConstraintLayout clInfoRawDataStorage,
      @NonNull final TextInputEditText etAlertThresholdDin,
      @NonNull final TextInputEditText etAlertThresholdIso,
      @NonNull final TextInputEditText etTransmissionThresholdDin,
      @NonNull final TextInputEditText etTransmissionThresholdIso,
      @NonNull final LinearLayout llAlertMode,
      @NonNull final LinearLayoutCompat llAlertThresholdDin,
      @NonNull final LinearLayoutCompat llAlertThresholdIso,
      @NonNull final LinearLayout llOutputParameter,
      @NonNull final LinearLayout llRawDataStorage,
      @NonNull final LinearLayoutCompat llTransmissionThresholdDin,
      @NonNull final LinearLayoutCompat llTransmissionThresholdIso,
      @NonNull final Spinner spDynamicRange, @NonNull final Spinner spModels,
      @NonNull final SwitchMaterial swAlertMode, @NonNull final SwitchMaterial swRawDataStorage,
      @NonNull final TextView textView, @NonNull final TextInputLayout tilAlertThresholdDin,
      @NonNull final TextInputLayout tilAlertThresholdIso,
      @NonNull final TextInputLayout tilTransmissionThresholdDin,
      @NonNull final TextInputLayout tilTransmissionThresholdIso,
      @NonNull final TextView tvAlertModeTitle, @NonNull final TextView tvDynamicRange,
      @NonNull final TextView tvPowerSupplyAlertThUnitsDin,
      @NonNull final TextView tvPowerSupplyAlertThUnitsIso,
      @NonNull final TextView tvPowerSupplyThUnitsDin,
      @NonNull final TextView tvPowerSupplyThUnitsIso,
      @NonNull final TextView tvRawDataStorageTitle) {
    // `rootView` is the exact view `bind` received, cast to `ConstraintLayout`, so `getRoot`
    // returns the caller's own root.
    this.rootView = rootView;
    this.btnDecreaseAlertDin = btnDecreaseAlertDin;
    this.btnDecreaseAlertIso = btnDecreaseAlertIso;
    this.btnDecreaseDin = btnDecreaseDin;
    this.btnDecreaseIso = btnDecreaseIso;
    this.btnIncreaseAlertDin = btnIncreaseAlertDin;
    this.btnIncreaseAlertIso = btnIncreaseAlertIso;
    this.btnIncreaseDin = btnIncreaseDin;
    this.btnIncreaseIso = btnIncreaseIso;
    this.clDynamicRange = clDynamicRange;
    this.clInfoAlertMode = clInfoAlertMode;
    this.clInfoRawDataStorage = clInfoRawDataStorage;
    this.etAlertThresholdDin = etAlertThresholdDin;
    this.etAlertThresholdIso = etAlertThresholdIso;
    this.etTransmissionThresholdDin = etTransmissionThresholdDin;
    this.etTransmissionThresholdIso = etTransmissionThresholdIso;
    this.llAlertMode = llAlertMode;
    this.llAlertThresholdDin = llAlertThresholdDin;
    this.llAlertThresholdIso = llAlertThresholdIso;
    this.llRawDataStorage = llRawDataStorage;
    this.llTransmissionThresholdDin = llTransmissionThresholdDin;
    this.llTransmissionThresholdIso = llTransmissionThresholdIso;
    this.spDynamicRange = spDynamicRange;
    this.spModels = spModels;
    this.swAlertMode = swAlertMode;
    this.swRawDataStorage = swRawDataStorage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicConfigurationBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent and no attachment, the returned root is detached and has no `LayoutParams`
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicConfigurationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach off returns the layout's root rather than the parent, which is what
    // the `ConstraintLayout` cast in `bind` expects.
    final View root = inflater.inflate(R.layout.fragment_dynamic_configuration, parent, false);
    if (attachToParent) {
      // A true `attachToParent` requires a non-null parent. The root is added as the parent's last
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicConfigurationBinding bind(@NonNull final View rootView) {
    // `id` is updated before each lookup, so after a break it names the view that was not found.
    int id;
    // Lookups run in the order written, and the first null ends the search. For example, if both
    // `spModels` and `textView` are absent, the error names `spModels`, because it is checked
    // earlier.
    missingId: {
      id = R.id.btnDecreaseAlertDin;
      final Button btnDecreaseAlertDin = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseAlertDin == null) {
        break missingId;
      }

      id = R.id.btnDecreaseAlertIso;
      final Button btnDecreaseAlertIso = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseAlertIso == null) {
        break missingId;
      }

      id = R.id.btnDecreaseDin;
      final Button btnDecreaseDin = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseDin == null) {
        break missingId;
      }

      id = R.id.btnDecreaseIso;
      final Button btnDecreaseIso = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseIso == null) {
        break missingId;
      }

      id = R.id.btnIncreaseAlertDin;
      final Button btnIncreaseAlertDin = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseAlertDin == null) {
        break missingId;
      }

      id = R.id.btnIncreaseAlertIso;
      final Button btnIncreaseAlertIso = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseAlertIso == null) {
        break missingId;
      }

      id = R.id.btnIncreaseDin;
      final Button btnIncreaseDin = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseDin == null) {
        break missingId;
      }

      id = R.id.btnIncreaseIso;
      final Button btnIncreaseIso = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseIso == null) {
        break missingId;
      }

      id = R.id.clDynamicRange;
      final ConstraintLayout clDynamicRange = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clDynamicRange == null) {
        break missingId;
      }

      // This id is snake_case while its field is camelCase (`clInfoAlertMode`), so searching the
      // layout for the field name will not find it. The same holds for `ll_alert_mode`,
      // `sw_alert_mode` and the other snake_case ids below.
      id = R.id.cl_info_alert_mode;
      final ConstraintLayout clInfoAlertMode = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clInfoAlertMode == null) {
        break missingId;
      }

      id = R.id.cl_info_raw_data_storage;
      final ConstraintLayout clInfoRawDataStorage = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clInfoRawDataStorage == null) {
        break missingId;
      }

      id = R.id.etAlertThresholdDin;
      final TextInputEditText etAlertThresholdDin = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etAlertThresholdDin == null) {
        break missingId;
      }

      id = R.id.etAlertThresholdIso;
      final TextInputEditText etAlertThresholdIso = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etAlertThresholdIso == null) {
        break missingId;
      }

      id = R.id.etTransmissionThresholdDin;
      final TextInputEditText etTransmissionThresholdDin = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etTransmissionThresholdDin == null) {
        break missingId;
      }

      id = R.id.etTransmissionThresholdIso;
      final TextInputEditText etTransmissionThresholdIso = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etTransmissionThresholdIso == null) {
        break missingId;
      }

      id = R.id.ll_alert_mode;
      final LinearLayout llAlertMode = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llAlertMode == null) {
        break missingId;
      }

      id = R.id.llAlertThresholdDin;
      final LinearLayoutCompat llAlertThresholdDin = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llAlertThresholdDin == null) {
        break missingId;
      }

      id = R.id.llAlertThresholdIso;
      final LinearLayoutCompat llAlertThresholdIso = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llAlertThresholdIso == null) {
        break missingId;
      }

      // `llOutputParameter` must be present, or `bind` fails, yet no field keeps it.
      id = R.id.llOutputParameter;
      final LinearLayout llOutputParameter = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llOutputParameter == null) {
        break missingId;
      }

      id = R.id.ll_raw_data_storage;
      final LinearLayout llRawDataStorage = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llRawDataStorage == null) {
        break missingId;
      }

      id = R.id.llTransmissionThresholdDin;
      final LinearLayoutCompat llTransmissionThresholdDin = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llTransmissionThresholdDin == null) {
        break missingId;
      }

      id = R.id.llTransmissionThresholdIso;
      final LinearLayoutCompat llTransmissionThresholdIso = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llTransmissionThresholdIso == null) {
        break missingId;
      }

      id = R.id.spDynamicRange;
      final Spinner spDynamicRange = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spDynamicRange == null) {
        break missingId;
      }

      id = R.id.spModels;
      final Spinner spModels = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spModels == null) {
        break missingId;
      }

      id = R.id.sw_alert_mode;
      final SwitchMaterial swAlertMode = (SwitchMaterial) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swAlertMode == null) {
        break missingId;
      }

      id = R.id.sw_raw_data_storage;
      final SwitchMaterial swRawDataStorage = (SwitchMaterial) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swRawDataStorage == null) {
        break missingId;
      }

      // The bare id `textView` is required like the others; a layout that renames it makes `bind`
      // throw here.
      id = R.id.textView;
      final TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The four `TextInputLayout` wrappers are required but not stored. Exposing one needs a new
      // field plus an assignment in the constructor.
      id = R.id.tilAlertThresholdDin;
      final TextInputLayout tilAlertThresholdDin = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tilAlertThresholdDin == null) {
        break missingId;
      }

      id = R.id.tilAlertThresholdIso;
      final TextInputLayout tilAlertThresholdIso = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tilAlertThresholdIso == null) {
        break missingId;
      }

      id = R.id.tilTransmissionThresholdDin;
      final TextInputLayout tilTransmissionThresholdDin = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tilTransmissionThresholdDin == null) {
        break missingId;
      }

      id = R.id.tilTransmissionThresholdIso;
      final TextInputLayout tilTransmissionThresholdIso = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tilTransmissionThresholdIso == null) {
        break missingId;
      }

      id = R.id.tv_alert_mode_title;
      final TextView tvAlertModeTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAlertModeTitle == null) {
        break missingId;
      }

      id = R.id.tvDynamicRange;
      final TextView tvDynamicRange = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicRange == null) {
        break missingId;
      }

      id = R.id.tvPowerSupplyAlertThUnitsDin;
      final TextView tvPowerSupplyAlertThUnitsDin = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPowerSupplyAlertThUnitsDin == null) {
        break missingId;
      }

      id = R.id.tvPowerSupplyAlertThUnitsIso;
      final TextView tvPowerSupplyAlertThUnitsIso = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPowerSupplyAlertThUnitsIso == null) {
        break missingId;
      }

      id = R.id.tvPowerSupplyThUnitsDin;
      final TextView tvPowerSupplyThUnitsDin = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPowerSupplyThUnitsDin == null) {
        break missingId;
      }

      id = R.id.tvPowerSupplyThUnitsIso;
      final TextView tvPowerSupplyThUnitsIso = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPowerSupplyThUnitsIso == null) {
        break missingId;
      }

      id = R.id.tv_raw_data_storage_title;
      final TextView tvRawDataStorageTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRawDataStorageTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type (eight `Button`s, seven `TextView`s), so a swap compiles but binds the wrong views.
      return new DynamicConfigurationBinding((ConstraintLayout) rootView, btnDecreaseAlertDin,
          btnDecreaseAlertIso, btnDecreaseDin, btnDecreaseIso, btnIncreaseAlertDin,
          btnIncreaseAlertIso, btnIncreaseDin, btnIncreaseIso, clDynamicRange, clInfoAlertMode,
          clInfoRawDataStorage, etAlertThresholdDin, etAlertThresholdIso,
          etTransmissionThresholdDin, etTransmissionThresholdIso, llAlertMode, llAlertThresholdDin,
          llAlertThresholdIso, llOutputParameter, llRawDataStorage, llTransmissionThresholdDin,
          llTransmissionThresholdIso, spDynamicRange, spModels, swAlertMode, swRawDataStorage,
          textView, tilAlertThresholdDin, tilAlertThresholdIso, tilTransmissionThresholdDin,
          tilTransmissionThresholdIso, tvAlertModeTitle, tvDynamicRange,
          tvPowerSupplyAlertThUnitsDin, tvPowerSupplyAlertThUnitsIso, tvPowerSupplyThUnitsDin,
          tvPowerSupplyThUnitsIso, tvRawDataStorageTitle);
    }
    // This is reached only after a break, and it reports the failing id in `package:type/entry`
    // form.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
