/*
 * Shows the calibration parameters of the current node. onCreate builds the adapter over
 * calibrationItems and asks CalibrationParametersViewModel for the parameters. Each message from
 * calibrationParamsLiveData then refills the list and the calibration time text. App.nodeType
 * decides how the message is cast and which formula text is shown, and both switches group the
 * same four types apart from LS_G6_INC15. Node types outside these cases get an empty list, and
 * their texts keep whatever the layout gives them.
 */
package com.brivano.loadsensing.wsapp.ui.screens.calibrationparam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;

import app.databinding.CalibrationParametersBinding;
import app.meldador.BaseMessage;
import app.meldador.CalibrationMessage;
import app.meldador.OutIncCalibrationMessage;
import adapters.CalibrationAdapter;
import app.ui.helpers.ViewModelFactory;

import calibrationparam.CalibrationParametersViewModel;

import activities.BaseActivity;

import java.util.ArrayList;

import javax.inject.Inject;

public class CalibrationParametersActivity extends BaseActivity {

    public CalibrationParametersBinding binding;
    public CalibrationParametersViewModel viewModel;
    @Inject
    public ViewModelFactory viewModelFactory;
    public CalibrationAdapter adapter;
    /**
     * The same list object is passed to CalibrationAdapter and is cleared and refilled by
     * setupCalibrationParams.
     */
    public final ArrayList calibrationItems = new ArrayList<>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CalibrationParametersBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());

        adapter = new CalibrationAdapter(this, calibrationItems,
                R.layout.item_calibration_axis,
                R.layout.item_calibration_coefficient);

        ((App) getApplication()).getAppComponent().inject(this);
        // The inject call above must run first so viewModelFactory is set. The observer is
        // registered before getCalibrationParameters is called and is bound to this activity's
        // lifecycle.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CalibrationParametersViewModel.class);
        viewModel.calibrationParamsLiveData.observe(this, this::setupCalibrationParams);
        viewModel.getCalibrationParameters();

        setupView();
    }

    private void setupCalibrationParams(BaseMessage calibrationMessage) {
        // Clearing first keeps items from an earlier emission out of the new list.
        calibrationItems.clear();
        switch (App.nodeType) {
            case LS_G6_INC15:
                // The cast assumes the view model emits an OutIncCalibrationMessage for this node
                // type; any other message class throws ClassCastException.
                OutIncCalibrationMessage outInc15CalibrationMessage =
                        (OutIncCalibrationMessage) calibrationMessage;
                binding.timeText.setText(CalibrationParametersViewModel.timeFormatter.format(
                        outInc15CalibrationMessage.getCalTimeUTC()));
                calibrationItems.addAll(CalibrationParametersViewModel
                        .convertOutInc15CalibrationMessageToList(outInc15CalibrationMessage));
                break;
            case LS_G6_INC360:
            case LS_G6_INC360_ALARM:
            case LS_G6_LASER_TIL90:
            case LS_G7_TIL90:
                // These four types share CalibrationMessage, whose time is read from the
                // calTimeUTC field rather than from a getter as in the case above.
                CalibrationMessage outInc360CalibrationMessage =
                        (CalibrationMessage) calibrationMessage;
                binding.timeText.setText(CalibrationParametersViewModel.timeFormatter.format(
                        outInc360CalibrationMessage.calTimeUTC));
                calibrationItems.addAll(CalibrationParametersViewModel
                        .convertOutInc360CalibrationMessageToList(outInc360CalibrationMessage));
                break;
            // Unlisted node types leave the list empty and the time text unchanged; the span count
            // below then falls back to 1.
            default:
                break;
        }

        // The adapter and a new layout manager are set on every emission, so the grid width
        // follows the latest item count.
        binding.coefficientsList.setAdapter(adapter);
        // The span count equals the item count, and is at least one, so every item sits in one
        // row. For example, four coefficients give four columns.
        binding.coefficientsList.setLayoutManager(new GridLayoutManager(this,
                Math.max(1, calibrationItems.size())));
    }

    private void setupFormula() {
        // Uses the same node-type grouping as setupCalibrationParams; a type outside both groups
        // keeps the layout's own text.
        switch (App.nodeType) {
            case LS_G6_INC15:
                binding.paramsText.setText(R.string.calibration_params_inc15);
                break;
            case LS_G6_INC360:
            case LS_G6_INC360_ALARM:
            case LS_G6_LASER_TIL90:
            case LS_G7_TIL90:
                binding.paramsText.setText(R.string.calibration_params_inc360);
                break;
            default:
                break;
        }

    }

    private void setupToolbar() {
        binding.toolbar.tvToolbarBackButtonTitle.setText(R.string.calibration_parameters);
        // The toolbar button closes the activity without setting a result.
        binding.toolbar.llcToolbarButton.setOnClickListener((view) -> finish());
    }

    private void setupView() {
        setupToolbar();
        setupFormula();
    }

    public static void start(Context callingActivity) {
        // Uses startActivity, so no result reaches the caller, unlike
        // BelveFenActivity.startForResult.
        Intent intent = new Intent(callingActivity, CalibrationParametersActivity.class);
        callingActivity.startActivity(intent);
    }


}
