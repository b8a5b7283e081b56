/*
 * Runs and shows one GNSS corrections coverage test inside either SensorSettingsActivity or
 * GnssCorrectionsCoverageTestActivity. onAttach keeps a typed reference to whichever host it finds
 * and takes the SensorSettingsViewModel scoped to that activity, so host and fragment share one
 * instance. onCreateView starts the progress bar, relabels the host's buttons and, on a fresh
 * creation, starts the test. It then observes the test result and the user's finish request. Each
 * outcome hides the reception progress, shows the partial-results area and relabels the host's
 * buttons again.
 */
package com.brivano.loadsensing.wsapp.ui.screens.correctionscoveragetest;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.SensorSettingsActivity;

import app.databinding.FragmentCorrectionsCoverageTestPerformingBinding;
import app.protocol.ErrorCode;
import app.sensor.settings.SensorSettingsViewModel;
import app.ui.helpers.UiUtils;
import app.ui.helpers.ViewModelFactory;
import app.input.SingleEvent;

import readings.PetitionRssiStats;
import readings.ResponseRssiStats;
import readings.SensorReadingEvent;

import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import app.ui.base.BaseFragment;

/**
 * {@link Fragment} responsible for listening to the Corrections Coverage Test state.
 */
public class GnssCorrectionsCoverageTestPerformingFragment extends BaseFragment {
    private static final String DB = "dB";
    private static final String DBM = "dBm";
    /**
     * Denominator of the packages-received text; for example, 6 received shows as 6/8.
     */
    private static final int PACKAGES_TO_SEND = 8;

    public FragmentCorrectionsCoverageTestPerformingBinding binding;
    public SensorSettingsViewModel viewModel;
    /**
     * onAttach sets only one of these two and the other stays null; every use below is guarded by
     * an instanceof test on the host.
     */
    public SensorSettingsActivity sensorSettingsActivity;
    public GnssCorrectionsCoverageTestActivity coverageTestActivity;

    @Inject
    public ViewModelFactory viewModelFactory;

    public static GnssCorrectionsCoverageTestPerformingFragment getInstance() {
        return new GnssCorrectionsCoverageTestPerformingFragment();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        FragmentActivity activity = getActivity();
        // Any host other than SensorSettingsActivity is cast to
        // GnssCorrectionsCoverageTestActivity, so a third kind of activity throws
        // ClassCastException. A null activity fails instanceof, casts to null without error, and
        // is then stopped by requireNonNull.
        if (activity instanceof SensorSettingsActivity) {
            sensorSettingsActivity = (SensorSettingsActivity) getActivity();
        } else {
            coverageTestActivity = (GnssCorrectionsCoverageTestActivity) getActivity();
        }

        // Setup DI
        Objects.requireNonNull(activity);
        ((App) activity.getApplication()).getAppComponent().inject(GnssCorrectionsCoverageTestPerformingFragment.this);
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(SensorSettingsViewModel.class);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = FragmentCorrectionsCoverageTestPerformingBinding.inflate(inflater, container, false);

        // A view rebuilt after a recreation shows the test the view model already runs or ran.
        initTestUI(savedInstanceState == null);
        initButtons();

        viewModel.correctionsCoverageTestResultLiveData
                .observe(getViewLifecycleOwner(), this::observeTestResult);
        viewModel.finishCorrectionsByUserLiveData
                .observe(getViewLifecycleOwner(),this::observeFinishTestByUser);

        return binding.getRoot();
    }

    private void initButtons() {
        binding.btnCorrectionsCoverageTestDetails.setVisibility(VISIBLE);
        binding.btnCorrectionsCoverageTestDetails.setOnClickListener(view -> {
            // Only GONE counts as hidden; VISIBLE or INVISIBLE both lead to a collapse.
            if (binding.llcCoverageTestProgress.getVisibility() == GONE) {
                binding.btnCorrectionsCoverageTestDetails.setText(R.string.hide_info_corrections_coverage_test);
                UiUtils.expand(binding.llcCoverageTestProgress);
            } else {
                binding.btnCorrectionsCoverageTestDetails.setText(R.string.more_info_corrections_coverage_test);
                UiUtils.collapse(binding.llcCoverageTestProgress);
            }
        });
    }

    private void initTestUI(boolean startTest) {
        // The progress bar is restarted with 120000L whenever the view is built, including a
        // rebuild after recreation.
        binding.progressBar.start(120000L);
        binding.tvPerformingCoverageTestTitle.setText(getString(R.string.performing_corrections_test));
        binding.llcBasePackageReceptionWrapper.setVisibility(VISIBLE);
        binding.llcCoveragePartialResults.setVisibility(GONE);

        // The finish and cancel labels feed the host's label-driven buttons. In
        // GnssCorrectionsCoverageTestActivity, the primary tap then ends the test by user, and the
        // second button, now shown, returns to the start fragment.
        if (getActivity() instanceof SensorSettingsActivity) {
            sensorSettingsActivity.changeTextToRalriNexButton(getString(R.string.finish));
            sensorSettingsActivity.changeTextToCancelButton(getString(R.string.cancel));
        } else {
            coverageTestActivity.changeSkipVisibilityBtn(VISIBLE);
            coverageTestActivity.changeTextBtnPerformTest(getString(R.string.finish));
            coverageTestActivity.changeTextBtnSkip(getString(R.string.cancel));
        }

        if (startTest) {
            viewModel.performCorrectionsTestCoverage();
        }
    }

    /**
     * Method to manage state buttons on getting test result
     */
    private void manageButtonsOnTestResult() {
        if (getActivity() instanceof SensorSettingsActivity) {

            // From the setup wizard the primary label becomes next, otherwise close, and the
            // cancel button is hidden in both cases.
            if(!sensorSettingsActivity.isFromSetupWizard){
                sensorSettingsActivity.changeTextToRalriNexButton(getString(R.string.close));
            }else{
                sensorSettingsActivity.changeTextToRalriNexButton(getString(R.string.next));
            }

            sensorSettingsActivity.hideCancelButton();
        } else {
            // Here close makes the next primary tap in the host return RESULT_OK, and hiding the
            // second button removes the way back to the start fragment.
            coverageTestActivity.changeTextBtnPerformTest(getString(R.string.close));
            coverageTestActivity.changeSkipVisibilityBtn(GONE);
        }
    }

    /**
     * Method to observe finish test by user
     * @param isTestFinished value that contains true if test is finish
     */
    private void observeFinishTestByUser(boolean isTestFinished){
        // A false value changes nothing. On true, clearCompositeDisposable is called and the
        // progress bar is cancelled rather than finished. The error card then reports no response
        // together with the current App.nodeId.
        if(isTestFinished){
            viewModel.clearCompositeDisposable();
            binding.progressBar.cancel();
            binding.llcBasePackageReceptionWrapper.setVisibility(GONE);

            if (getActivity() instanceof SensorSettingsActivity) {
                sensorSettingsActivity.hideCancelButton();
            } else {
                coverageTestActivity.changeSkipVisibilityBtn(GONE);
                coverageTestActivity.changeTextBtnPerformTest(getString(R.string.close));
            }

            binding.llcCoveragePartialResults.setVisibility(VISIBLE);
            // The info card and both reception cards are hidden, so only the error card remains in
            // the results area.
            binding.cvCoverageTestInfo.setVisibility(GONE);
            binding.cvError.setVisibility(VISIBLE);
            binding.tvCoverageTestResultNodeId.setText(String.format(Locale.getDefault(), "%d", App.nodeId));
            binding.tvErrorReceivedValue.setText(R.string.error_gnss_corrections_no_response);
            binding.cvBasePackageReception.setVisibility(GONE);
            binding.cvRoverPackageReception.setVisibility(GONE);
        }
    }

    /**
     * Method for observe test result info
     *
     * @param result test result
     */
    private void observeTestResult(SingleEvent result) {
        // The activity runs one test, so its result is shown again on a view rebuilt after a
        // recreation.
        SensorReadingEvent sensorReadingEvent = (SensorReadingEvent) result.getContent();
        // When getContent yields null, the view is left as it is.
        if (sensorReadingEvent != null) {
            manageButtonsOnTestResult();

            binding.progressBar.finish();
            binding.llcBasePackageReceptionWrapper.setVisibility(GONE);
            binding.llcCoveragePartialResults.setVisibility(VISIBLE);

            // NO_ERROR fills the rover and base statistics. Any other code hides them and shows
            // the error card, with a fixed no-response text for NO_GNSS_DATA and the code's own
            // message otherwise.
            if (sensorReadingEvent.errorCode == ErrorCode.NO_ERROR) {
                binding.cvCoverageTestInfo.setVisibility(VISIBLE);
                binding.btnCorrectionsCoverageTestDetails.setVisibility(VISIBLE);
                binding.tvCoverageTestResultNodeId.setText(String.format(Locale.getDefault(), "%d", App.nodeId));
                setRoverPackageReception(sensorReadingEvent.roverReception);
                setBasePackageReception(sensorReadingEvent.baseReception);
            } else {
                binding.cvCoverageTestInfo.setVisibility(GONE);
                binding.btnCorrectionsCoverageTestDetails.setVisibility(GONE);
                binding.cvError.setVisibility(VISIBLE);
                binding.cvBasePackageReception.setVisibility(GONE);
                binding.cvRoverPackageReception.setVisibility(GONE);
                if (sensorReadingEvent.errorCode == ErrorCode.NO_GNSS_DATA) {
                    binding.tvErrorReceivedValue.setText(R.string.error_gnss_corrections_no_response);
                } else {
                    binding.tvErrorReceivedValue.setText(sensorReadingEvent.errorCode.message);
                }
            }
        }
    }

    /**
     * Method that sets {@link PetitionRssiStats} value in corresponding view
     *
     * @param basePackageReception {@link PetitionRssiStats} to be show.
     */
    private void setBasePackageReception(PetitionRssiStats basePackageReception) {
        // Numbers follow the default locale, so 12.346 shows as 12.35 dB, or 12,35 dB where a
        // comma is the decimal mark.
        binding.tvBaseAvgSnrValue.setText(String.format(Locale.getDefault(), "%.2f %s",
                basePackageReception.avgSnr, DB));
        binding.tvBaseStdSnrValue.setText(String.format(Locale.getDefault(), "%.1f %s",
                basePackageReception.stdSnr, DB));
        // A minus sign is written before the value, so an avgRssi of 85 shows as -85 dBm; the
        // standard deviation below gets no sign.
        binding.tvBaseAvgRssiValue.setText(String.format(Locale.getDefault(), "-%d %s",
                basePackageReception.avgRssi, DBM));
        binding.tvBaseStdRssiValue.setText(String.format(Locale.getDefault(), "%d %s",
                basePackageReception.stdRssi, DBM));
    }

    /**
     * Method that sets {@link ResponseRssiStats} value in corresponding view
     *
     * @param roverPackageReception {@link ResponseRssiStats} to be show.
     */
    private void setRoverPackageReception(ResponseRssiStats roverPackageReception) {
        // Shows the received count over the fixed PACKAGES_TO_SEND; the remaining fields use the
        // same formats as setBasePackageReception.
        binding.tvPackagesReceivedPercentageValue.setText(String.format(Locale.getDefault(), "%d/%d",
                roverPackageReception.packagesReceived, PACKAGES_TO_SEND));
        binding.tvRoverAvgSnrValue.setText(String.format(Locale.getDefault(), "%.2f %s",
                roverPackageReception.avgSnr, DB));
        binding.tvRoverStdSnrValue.setText(String.format(Locale.getDefault(), "%.1f %s",
                roverPackageReception.stdSnr, DB));
        binding.tvRoverAvgRssiValue.setText(String.format(Locale.getDefault(), "-%d %s",
                roverPackageReception.avgRssi, DBM));
        binding.tvRoverStdRssiValue.setText(String.format(Locale.getDefault(), "%d %s",
                roverPackageReception.stdRssi, DBM));
    }
}
