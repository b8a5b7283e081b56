/*
 * Runs the GNSS corrections coverage test flow. An activity-scoped SensorSettingsViewModel is
 * shared with the fragments placed in fcv_corrections_coverage_test, and two bottom buttons drive
 * the steps. The primary button's current text acts as the screen state, which
 * gnssCoverageTestScreenState reads. GnssCorrectionsCoverageTestPerformingFragment rewrites the
 * button texts through the public change methods. The second button is hidden at start; it returns
 * to GnssCorrectionsCoverageTestFragment and resets both labels.
 */
package com.brivano.loadsensing.wsapp.ui.screens.correctionscoveragetest;

import static android.view.View.GONE;
import static java.lang.Boolean.TRUE;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;

import app.databinding.GnssCorrectionsCoverageTestBinding;
import app.sensor.settings.SensorSettingsViewModel;
import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

import activities.BaseActivity;

import javax.inject.Inject;

public class GnssCorrectionsCoverageTestActivity extends BaseActivity {

    public GnssCorrectionsCoverageTestBinding binding;
    public SensorSettingsViewModel viewModel;
    public FragmentNavigator navigator;

    @Inject
    public ViewModelFactory viewModelFactory;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = GnssCorrectionsCoverageTestBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);

        ((App) getApplication()).getAppComponent().inject(GnssCorrectionsCoverageTestActivity.this);
        navigator = new FragmentNavigator(this, getSupportFragmentManager());
        // viewModelFactory is set by the inject call above, which must come first. Fragments that
        // ask ViewModelProvider with this activity get this same instance.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SensorSettingsViewModel.class);

        setupToolbar();
        setupClickButtons();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    private void setupToolbar() {
        binding.toolbar.title.setText(R.string.gnss_corretions_coverage_test);
        binding.toolbar.backButton.setOnClickListener(this::onToolbarBackClick);
        // The second button stays hidden until the performing fragment shows it through
        // changeSkipVisibilityBtn.
        binding.secondButton.setVisibility(GONE);
    }

    public static void start(Context callingActivity) {
        Intent intent = new Intent(callingActivity, GnssCorrectionsCoverageTestActivity.class);
        callingActivity.startActivity(intent);
    }

    private void setupClickButtons() {
        binding.firstButton.setOnClickListener(this::onPrimaryButtonClick);
        binding.secondButton.setOnClickListener(this::onRetryClick);
    }

    /**
     * Method to change text button to perform
     *
     * @param text text to change in button
     */
    public final void changeTextBtnPerformTest(String text) {
        binding.firstButton.setText(text);
    }

    /**
     * Method to change visibility skip button
     *
     * @param visibility visibility skip button
     */
    public final void changeSkipVisibilityBtn(int visibility) {
        binding.secondButton.setVisibility(visibility);
    }

    /**
     * Method to change text button skip
     *
     * @param text text to change in button
     */
    public final void changeTextBtnSkip(String text){
        binding.secondButton.setText(text);
    }

    private void onRetryClick(View viewClicked) {
        // Goes back to the start fragment with the reverse animation and restores both labels, so
        // the next primary tap opens the performing fragment again. clearCompositeDisposable is
        // then called on the shared view model.
        navigator.replaceFragmentReverseAnimation(GnssCorrectionsCoverageTestFragment.getInstance(),
                R.id.fcv_corrections_coverage_test);
        changeTextBtnPerformTest(getString(R.string.perform_test));
        changeTextBtnSkip(getString(R.string.skip));
        changeSkipVisibilityBtn(GONE);
        viewModel.clearCompositeDisposable();
    }

    /**
     * Manage button state to primary button
     */
    private void gnssCoverageTestScreenState() {
        // The label decides the step. For example, once the performing fragment sets finish, a tap
        // asks the view model to end the test. That fragment's observer then turns the label into
        // close, and the next tap returns RESULT_OK. Any other label, such as perform_test, opens
        // the performing fragment.
        if (binding.firstButton.getText().equals(getString(R.string.finish))) {
            viewModel.finishCorrectionsTestCoverageTestByUser(TRUE);
        }else if(binding.firstButton.getText().equals(getString(R.string.close))
                || binding.firstButton.getText().equals(getString(R.string.next))){
            navigator.finishCorrectionsTestCoverageForResult(RESULT_OK);
        } else {
            navigator.replaceFragment(GnssCorrectionsCoverageTestPerformingFragment.getInstance(),
                    R.id.fcv_corrections_coverage_test);
        }
    }

    private void onPrimaryButtonClick(View viewClicked) {
        gnssCoverageTestScreenState();
    }

    private void onToolbarBackClick(View viewClicked) {
        finish();
    }
}
