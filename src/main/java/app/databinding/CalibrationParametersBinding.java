/*
 * Wraps the activity_calibration_parameters layout and keeps its required child views in final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind. bind
 * looks up each required id under the root and wraps the toolbar view in a
 * ToolbarBackButtonBinding. It builds the instance only when every lookup succeeds; otherwise it
 * throws an exception naming the missing id.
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

public final class CalibrationParametersBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView coefficientsList;

  @NonNull
  public final ToolbarBackButtonBinding toolbar;

  @NonNull
  public final TextView paramsText;

  @NonNull
  public final TextView timeText;

  private CalibrationParametersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llcCalibrationDate, @NonNull RecyclerView coefficientsList,
      @NonNull ToolbarBackButtonBinding toolbar, @NonNull TextView paramsText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.coefficientsList = coefficientsList;
    this.toolbar = toolbar;
    this.paramsText = paramsText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CalibrationParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalibrationParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when a parent is given, because
    // LayoutInflater would otherwise return the parent instead of the layout root that bind needs.
    // The root is then added to the parent by hand.
    View root = inflater.inflate(R.layout.activity_calibration_parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalibrationParametersBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break out of this block leaves the missing
    // view's id for the error below. The checks run top to bottom, so when several views are
    // absent only the first one in this order is reported.
    missingId: {
      id = R.id.llc_calibration_date;
      LinearLayoutCompat llcCalibrationDate = ViewBindings.findChildViewById(rootView, id);
      if (llcCalibrationDate == null) {
        break missingId;
      }

      id = R.id.rv_calibration_coefficients;
      RecyclerView coefficientsList = ViewBindings.findChildViewById(rootView, id);
      if (coefficientsList == null) {
        break missingId;
      }

      id = R.id.tb_calibration_param;
      View tbCalibrationParam = ViewBindings.findChildViewById(rootView, id);
      if (tbCalibrationParam == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and wrapped in its own ToolbarBackButtonBinding,
      // which is what the toolbar field holds.
      ToolbarBackButtonBinding binding_tbCalibrationParam = ToolbarBackButtonBinding
          .bind(tbCalibrationParam);

      id = R.id.tv_calibration_params;
      TextView tvCalibrationParams = ViewBindings.findChildViewById(rootView, id);
      if (tvCalibrationParams == null) {
        break missingId;
      }

      id = R.id.tv_calibration_time;
      TextView tvCalibrationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCalibrationTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayoutCompat.
      return new CalibrationParametersBinding((LinearLayoutCompat) rootView, llcCalibrationDate,
          coefficientsList, binding_tbCalibrationParam, tvCalibrationParams, tvCalibrationTime);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // rv_calibration_coefficients is reported by that name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
