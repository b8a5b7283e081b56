/*
 * Runs the take-sample flow, both on demand and from the setup wizard, by swapping
 * RalriNexFragment and RalriNexPerformingFragment in fcv_take_sample. Each time the shared
 * RalriNexViewModel publishes a new stage, the toolbars, action button and skip button are
 * rewired. Most user actions disable the controls, change the fragment and call changeStageType,
 * and observeStageChange then rebinds and re-enables the controls. Launch extras set
 * fromSetupWizard and ralriNexAgain on the view model before setupView picks the first fragment.
 * Results go back through FragmentNavigator: RESULT_OK with a reading in the wizard,
 * RESULT_CANCELED from onToolbarCloseClick, and -2 for skip.
 */
package com.brivano.loadsensing.wsapp.ui.screens.ralrinex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.ReadingsBatch;
import com.brivano.ls.lib.config.CurrentConfig;
import com.brivano.ls.lib.exceptions.LsException;
import com.brivano.ls.lib.nodes.dynamic.DynamicConfig;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import activities.BaseActivity;
import app.databinding.ActivityTakeSampleBinding;
import app.di.AppComponent2;
import dialogs.ConfirmationDialog;
import app.input.SingleEvent;
import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;
import ralrinex.RalriNexStage;
import app.ralrinex.RalriNexViewModel;

/**
 * Hosts the take-sample flow. The RalriNexStage in viewModel.buttonType decides which toolbar,
 * action button and skip button are shown and what each does.
 */
public class RalriNexActivity extends BaseActivity {

    /**
     * Filled by the inject call in onCreate, which must run before the ViewModelProvider below
     * uses it.
     */
    @Inject public ViewModelFactory viewModelFactory;

    public ConfirmationDialog dialog;
    public FragmentNavigator navigator;
    public RalriNexViewModel viewModel;
    /**
     * Points at the performing fragment that ralriNexAgain and cancelTakingSampleAgain act on.
     * ralriNex and ralriNexAgainFromSetupWizard reassign it each time they show a fresh fragment.
     */
    public WeakReference<RalriNexPerformingFragment> performingFragmentRef;
    public ActivityTakeSampleBinding binding;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navigator = new FragmentNavigator(this, getSupportFragmentManager());
        dialog = new ConfirmationDialog(this);

        // Gives performingFragmentRef a fragment before any sample is taken, or after a recreation
        // the one restored in fcv_take_sample. ralriNex and ralriNexAgainFromSetupWizard replace
        // it with the fragment actually shown.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.fcv_take_sample);
        performingFragmentRef = new WeakReference<>(restored instanceof RalriNexPerformingFragment
                ? (RalriNexPerformingFragment) restored : new RalriNexPerformingFragment());

        // Inflated early, but only becomes the screen at setContentView below, after injection and
        // view model creation.
        binding = ActivityTakeSampleBinding.inflate(getLayoutInflater());

        ((AppComponent2) ((App) getApplication()).getAppComponent()).inject(this);

        // The view model is scoped to this activity, so RalriNexFragment asks the same provider
        // and gets this same instance, stage and flags included.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(RalriNexViewModel.class);

        setContentView(binding.getRoot());

        binding.setRalriNexViewModel(viewModel);
        binding.setLifecycleOwner(this);

        viewModel.getNodeConfig();
        viewModel.getSensorConfig();

        // The keys match the ones startForResult writes. start adds no extras, so both flags
        // default to false and the flow is the plain on-demand one.
        viewModel.fromSetupWizard = getIntent().getBooleanExtra("FROM_SETUP_WIZARD_KEY", false);
        viewModel.ralriNexAgain = getIntent().getBooleanExtra("TAKE_SAMPLE_AGAIN", false);

        // Observe
        viewModel.errors.observe(this, this::observeErrors);

        viewModel.buttonType.observe(this, this::observeStageChange);

        if (viewModel.fromSetupWizard) {
            // Only the wizard listens for the reading here. A finished reading ends the activity
            // with RESULT_OK instead of being displayed.
            viewModel.nodeReading.observe(this, this::observeReadingModel);
        }

        // Must run after the extras are read, since setupFragment and setupButton branch on
        // ralriNexAgain and fromSetupWizard.
        setupView();
    }

    @Override
    public final void onDestroy() {
        // Closes a dialog that is still open before the window goes away, so it is not left
        // attached to a destroyed activity.
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
        }
        super.onDestroy();
    }


    /*****************************
     * Instruct app
     *****************************/

    private void observeErrors(Throwable error) {

        // Picks one of three descriptions under the same title. An LsException gets the timeout
        // text. A missing config, or a DynamicConfig whose output parameter is NO_OUTPUT, gets the
        // configure-node text. Anything else gets the generic explanation.
        if (error instanceof LsException){

            dialog.setTitleText(R.string.error_reading_node);
            dialog.setDescription(getString(R.string.timeout_error));


        } else if (CurrentConfig.getInstance().getConfig() == null
                || (CurrentConfig.getInstance().getConfig() instanceof DynamicConfig && ((DynamicConfig)CurrentConfig.getInstance().getConfig()).getOutputParameter()== DynamicConfig.OutputParameter.NO_OUTPUT)){
            dialog.setTitleText(R.string.error_reading_node);
            dialog.setDescription(getString(R.string.invalid_configuration_configure_node));
        } else {
            dialog.setTitleText(R.string.error_reading_node);
            dialog.setDescription(getString(R.string.explanation_error_reading_node));
        }

        // Offers only OK. Pressing it runs cancelTakingSample, which returns to RalriNexFragment
        // at stage TAKE_A_SAMPLE.
        dialog.showNegativeButton(false);
        dialog.setPositiveButton(R.string.ok, this::onErrorDismissClick);
        dialog.show();

    }

    /**
     * Maps each stage to one set of controls. TAKE_A_SAMPLE shows the back toolbar and a
     * take-a-sample action. CANCEL and CANCEL_TAKE_A_SAMPLE offer a cancel back to the start
     * screen. CANCEL_TAKE_A_SAMPLE_AGAIN offers a cancel that ends the repeat. CLOSE offers
     * another sample or two ways to finish.
     */
    private void observeStageChange(RalriNexStage stage) {
        switch (stage) {
            case TAKE_A_SAMPLE:
                // Enable/disable
                if (viewModel.fromSetupWizard) {
                    updateSkipButton(R.string.skip, this::onStageSkipClick);
                } else {
                    binding.skipButton.setVisibility(View.GONE);
                }

                updateBackButtonToolbar(this::onStageCancelSecondaryClick);
                updateActionButton(R.string.take_a_sample, this::onStageRalriNexClick);

                break;
            case CANCEL:
            case CANCEL_TAKE_A_SAMPLE:
                binding.skipButton.setVisibility(View.GONE);
                updateCloseButtonToolbar(this::onStageBackClick);
                updateActionButton(R.string.cancel, this::onStageCancelClick);
                break;
            case CANCEL_TAKE_A_SAMPLE_AGAIN:
                binding.skipButton.setVisibility(View.GONE);
                updateCloseButtonToolbar(this::onStageCancelAgainClick);
                updateActionButton(R.string.cancel, this::onStageRetryCancelClick);
                break;
            case CLOSE:
                updateCloseButtonToolbar(this::onStageCloseClick);
                updateActionButton(R.string.take_a_sample_again, this::onStageTakeAgainClick);
                updateSkipButton(R.string.close, this::onStageCloseToolbarClick);
                break;
        }

        // Re-enable buttons
        changeButtonEnabled(true);
    }

    private void observeReadingModel(SingleEvent event) {

        // Reads content directly rather than through getContentIfNotHandled, as RalriNexFragment
        // does. A null batch is ignored.
        ReadingsBatch model = (ReadingsBatch) event.content;

        if (model != null) {

            // Hands the batch back to the caller as the result, which ends this activity.
            navigator.finishRalriNexForResult(Activity.RESULT_OK, model);

        }

    }


    /*****************************
     * Reflect user actions
     *****************************/
    public static void start(Context context) {

        Intent intent = new Intent(context, RalriNexActivity.class);
        context.startActivity(intent);
    }

    /**
     * The context is cast to Activity to call startActivityForResult, so any other Context type
     * throws ClassCastException.
     */
    public static void startForResult(Context context, int requestCode
            , boolean fromSetupWizard, boolean ralriNexAgain) {

        Intent intent = new Intent(context, RalriNexActivity.class);
        intent.putExtra("FROM_SETUP_WIZARD_KEY", fromSetupWizard);
        intent.putExtra("TAKE_SAMPLE_AGAIN", ralriNexAgain);

        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * These default listeners stay in place until observeStageChange first runs, which then
     * replaces the toolbar and button listeners to match the stage.
     */
    private void setupView() {

        setupFragment();
        setupToolbar();
        setupButton();
    }

    private void setupFragment() {

        // A repeat sample skips the start screen and goes straight to a performing fragment.
        if (viewModel.ralriNexAgain) {
            ralriNexAgainFromSetupWizard();
        } else {
            navigator.replaceFragment( RalriNexFragment.getInstance(), R.id.fcv_take_sample );
        }

    }

    private void setupToolbar() {

        binding.backToolbar.tvToolbarBackButtonTitle.setText(R.string.take_a_sample);
        binding.backToolbar.llcToolbarButton.setOnClickListener( this::onToolbarCloseClick );
        binding.closeToolbar.tvToolbarCloseButtonTitle.setText(R.string.take_a_sample);
        binding.closeToolbar.llcToolbarButton.setOnClickListener( this::onToolbarBackClick );

    }

    /**
     * The skip button appears only for the wizard. Outside it, the button stays as the layout
     * defines it until a stage shows it.
     */
    private void setupButton() {
        if (viewModel.fromSetupWizard) {
            binding.skipButton.setVisibility(View.VISIBLE);
        }
        binding.skipButton.setOnClickListener(this::onSkipButtonClick);
    }

    // Click listeners

    private void onErrorDismissClick(View view) {

        dialog.dismiss();
        cancelTakingSample();
    }

    private void onStageCloseClick(View v){
        close();
    }

    private void onStageTakeAgainClick(View v){
        ralriNexAgain();
    }

    private void onStageCloseToolbarClick(View v){
        close();
    }

    private void onStageSkipClick(View v){
        skip();
    }

    private void onStageCancelSecondaryClick(View v){
        cancel();
    }

    private void onStageRalriNexClick(View v) {
        ralriNex();
    }

    private void onStageBackClick(View v) {
        cancelTakingSample();
    }

    private void onStageCancelClick(View v) {
        cancelTakingSample();
    }

    private void onStageCancelAgainClick(View v) {
        cancelTakingSampleAgain();
    }

    private void onStageRetryCancelClick(View v) {
        this.cancelTakingSampleAgain();
    }

    private void onSkipButtonClick(View v) {
        skip();
    }

    private void onToolbarCloseClick(View v) {
        navigator.finishRalriNexForResult(Activity.RESULT_CANCELED, null);
    }

    private void onToolbarBackClick(View v) {

        cancelTakingSample();
    }

    /*****************************
     * Helper methods
     *****************************/

    private void cancel(){
        changeButtonEnabled(false);
        finish();
    }

    private void close(){
        changeButtonEnabled(false);
        finish();
    }

    /**
     * Toggles all four clickable controls together, so a second tap cannot start another action
     * while a stage change is pending.
     */
    private void changeButtonEnabled(boolean enabled){
        binding.skipButton.setEnabled(enabled);
        binding.actionButton.setEnabled(enabled);
        binding.backToolbar.llcToolbarButton.setEnabled(enabled);
        binding.closeToolbar.llcToolbarButton.setEnabled(enabled);
    }

    /**
     * Reuses the fragment already held in performingFragmentRef instead of replacing it: the
     * running sample is cancelled with true, then a new one is started in place.
     */
    private void ralriNexAgain(){
        changeButtonEnabled(false);
        performingFragmentRef.get().cancelTakingSample(true);
        performingFragmentRef.get().performRalriNex();
        viewModel.changeStageType(RalriNexStage.CANCEL_TAKE_A_SAMPLE_AGAIN);
    }

    /**
     * Unlike ralriNexAgain, this creates and shows a new performing fragment, because at launch
     * none is on screen yet.
     */
    private void ralriNexAgainFromSetupWizard(){

        changeButtonEnabled(false);

        performingFragmentRef = new WeakReference<>(new RalriNexPerformingFragment());

        navigator.replaceFragment( performingFragmentRef.get(), R.id.fcv_take_sample );

        viewModel.changeStageType(RalriNexStage.CANCEL_TAKE_A_SAMPLE_AGAIN);
    }

    /**
     * Cancels whichever performing fragment is actually in the container, found through the
     * fragment manager rather than performingFragmentRef. It then slides back to a fresh
     * RalriNexFragment.
     */
    private void cancelTakingSample() {

        changeButtonEnabled(false);
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fcv_take_sample);
        if (shown instanceof RalriNexPerformingFragment)
            ((RalriNexPerformingFragment) shown).cancelTakingSample(false);

        navigator.replaceFragmentReverseAnimation( RalriNexFragment.getInstance(), R.id.fcv_take_sample );

        viewModel.changeStageType(RalriNexStage.TAKE_A_SAMPLE);

    }

    /**
     * The flag passed to cancelTakingSample is the inverse of fromSetupWizard. For example, in the
     * wizard it is false and the activity finishes; on demand it is true and the stage becomes
     * CLOSE.
     */
    private void cancelTakingSampleAgain() {

        changeButtonEnabled(false);
        performingFragmentRef.get().cancelTakingSample(!viewModel.fromSetupWizard);

        // If Set up Wizard flow, finish, if it was an on-demand sample flow go to close/finish view
        if (viewModel.fromSetupWizard) {
            finish();
        } else {
            viewModel.changeStageType(RalriNexStage.CLOSE);
        }
    }

    /**
     * Every new sample gets a new performing fragment. Stage CANCEL lets cancelTakingSample put
     * the start screen back.
     */
    private void ralriNex() {
        changeButtonEnabled(false);
        performingFragmentRef = new WeakReference<>( new RalriNexPerformingFragment() );

        navigator.replaceFragment( performingFragmentRef.get(), R.id.fcv_take_sample );

        viewModel.changeStageType(RalriNexStage.CANCEL);
    }

    /**
     * -2 differs from both RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell a skip
     * apart from a reading or a cancel.
     */
    private void skip(){
        changeButtonEnabled(false);
        navigator.finishRalriNexForResult(-2, null);
    }

    private void updateActionButton(int text, View.OnClickListener listener){
        binding.actionButton.setVisibility(View.VISIBLE);
        binding.actionButton.setText(text);
        binding.actionButton.setOnClickListener(listener);
    }

    /**
     * The back and close toolbars are made mutually exclusive here and in
     * updateCloseButtonToolbar, so only the toolbar matching the stage can be tapped.
     */
    private void updateBackButtonToolbar(View.OnClickListener listener){
        binding.backToolbar.getRoot().setVisibility(View.VISIBLE);
        binding.closeToolbar.getRoot().setVisibility(View.GONE);
        binding.backToolbar.llcToolbarButton.setOnClickListener(listener);
    }

    private void updateCloseButtonToolbar(View.OnClickListener listener){
        binding.backToolbar.getRoot().setVisibility(View.GONE);
        binding.closeToolbar.getRoot().setVisibility(View.VISIBLE);
        binding.closeToolbar.llcToolbarButton.setOnClickListener(listener);
    }

    private void updateSkipButton(int text, View.OnClickListener listener) {
        binding.skipButton.setVisibility(View.VISIBLE);
        binding.skipButton.setText(text);
        binding.skipButton.setOnClickListener(listener);
    }
}
