package com.brivano.loadsensing.wsapp.ui.screens.radiocoveragetest;

import activities.BaseActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.LocationUpdater;

import app.databinding.ActivityRadioCoverageTestBinding;

import app.di.AppComponent2;

import dialogs.ConfirmationDialog;

import app.input.SingleEvent;

import app.ui.helpers.ViewModelFactory;

import javax.inject.Inject;

import com.brivano.loadsensing.wsapp.app.radiocoverage.RadioCoverageTestViewModel;
import radiocoverage.RadioErrorType;

/**
 * Activity that runs the radio coverage test.
 *
 * Offers some launch methods for different calling classes.
 */
public class RadioCoverageTestActivity extends BaseActivity
{
    /**
     * Matched in onRequestPermissionsResult, which asks for the location again without looking at
     * grantResults.
     */
    private static final int CALL_UPDATE_LOCATION_PHONE_NETWORKED = 1;
    /** Intent extra keys */
    public static final String KEY_REMOTE_ACCESS_PASSWORD = "KEY_REMOTE_ACCESS_PASSWORD";
    public static final String KEY_NODE_LOCATION = "KEY_NODE_LOCATION";
    public static final String KEY_NETWORK_ID = "KEY_NETWORK_ID";
    public static final String KEY_CLOUD_V2_LOGIN_EMAIL = "KEY_CLOUD_V2_LOGIN_EMAIL";
    public static final String KEY_CLOUD_V2_LOGIN_PWD = "KEY_CLOUD_V2_LOGIN_PWD";
    public static final String KEY_RADIO_TYPE = "KEY_RADIO_TYPE";
    public static final String KEY_PHONE_LOCATION = "KEY_PHONE_LOCATION";
    public static final String KEY_NODE_NETWORK_ID = "KEY_NODE_NETWORK_ID";
    public static final String KEY_CALLING_ACTIVITY = "KEY_CALLING_ACTIVITY";
    /**
     * Only this value in KEY_CALLING_ACTIVITY selects the main-list branch. Any other value, or
     * none (-1), takes the setup-wizard branch.
     */
    private static final int FROM_RETRIEVE_AND_SHOW = 333;


    @Inject public ViewModelFactory viewModelFactory;

    public RadioCoverageTestViewModel viewModel;

    /**
     * Dialog that shows error messages.
     */
    public ConfirmationDialog errorDialog;

    /**
     * Launches the activity when the calling context comes from new network setup.
     *
     * @param context           the context from which this activity is going to be launched.
     * @param requestCode       the request code.
     * @param radioType         the radio type
     * @param location          the node's location, usually from location services.
     */
    public static void startForResultFromSetupWizard(Context context,
            Integer networkId, String remotePassword, int requestCode, int radioType, Location location)
    {
        Intent i = new Intent(context, RadioCoverageTestActivity.class);
        i.putExtra(KEY_RADIO_TYPE, radioType);
        // The setup path stores an int-range id under KEY_NETWORK_ID. startForResultFromMain
        // stores a long under KEY_NODE_NETWORK_ID. Each is read back with the matching getter.
        i.putExtra(KEY_NETWORK_ID, networkId);
        i.putExtra(KEY_REMOTE_ACCESS_PASSWORD, remotePassword);
        i.putExtra(KEY_NODE_LOCATION, location);
        ((Activity) context).startActivityForResult(i, requestCode);
    }

    /**
     * Launches the activity when the calling context comes from new network setup for cloudV2.
     *
     * @param context           the context from which this activity is going to be launched.
     * @param requestCode       the request code.
     * @param radioType         the radio type
     * @param location          the node's location, usually from location services.
     */
    public static void startForResultFromSetupWizard(Context context, String email, String password, int requestCode,
            int radioType, Location location)
    {
        Intent i = new Intent(context, RadioCoverageTestActivity.class);
        i.putExtra(KEY_RADIO_TYPE, radioType);
        i.putExtra(KEY_CLOUD_V2_LOGIN_EMAIL, email);
        i.putExtra(KEY_CLOUD_V2_LOGIN_PWD, password);
        i.putExtra(KEY_NODE_LOCATION, location);
        ((Activity) context).startActivityForResult(i, requestCode);
    }

    /**
     * No extras are set, so radioType becomes -1 and onCreate takes the setup-wizard branch
     * without a node location.
     */
    public static void start(Context context)
    {
        Intent i = new Intent(context, RadioCoverageTestActivity.class);
        context.startActivity(i);
    }

    /**
     * Launches the activity when the calling context comes from already existing network screens.
     *  @param context           the context from which this activity is going to be launched.
     * @param requestCode       the request code.
     * @param radioType         the radio type
     * @param networkId         the id of the network.
     */
    public static void startForResultFromMain(Context context, int requestCode,
            int radioType, long networkId)
    {
        Intent i = new Intent(context, RadioCoverageTestActivity.class);
        i.putExtra(KEY_CALLING_ACTIVITY, FROM_RETRIEVE_AND_SHOW);
        i.putExtra(KEY_RADIO_TYPE, radioType);
        i.putExtra(KEY_NODE_NETWORK_ID, networkId);
        ((Activity) context).startActivityForResult(i, requestCode);
    }

    /**
     * Receives the phone location from the result intent and stores it in the viewModel.
     *
     * @param requestCode   the request code number.
     * @param resultCode    the result code.
     * @param data          the intent wrapping the data received.
     */
    @Override public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked. Any returned intent with extras overwrites
        // the node location, with null if KEY_PHONE_LOCATION is absent.
        if(data != null)
        {
            Bundle bundle = data.getExtras();
            if(bundle != null)
            {
                Location locPhone =
                        (Location) bundle.getParcelable(KEY_PHONE_LOCATION);
                viewModel.setNodeLocationLiveData(locPhone);
            }
        }
    }

    @Override public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Inject this activity to use Dagger
        ((AppComponent2) ((App) getApplication()).getAppComponent()).inject(this);

        ActivityRadioCoverageTestBinding binding =
                ActivityRadioCoverageTestBinding.inflate(getLayoutInflater(), null, false);

        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this, viewModelFactory).get(RadioCoverageTestViewModel.class);
        errorDialog = new ConfirmationDialog(this);
        viewModel.getSensorConfig();

        Intent intent = getIntent();
        // -1 when the launcher set no radio type.
        viewModel.radioType = intent.getIntExtra(KEY_RADIO_TYPE, -1);

        //Different behaviour when calling from main list
        if(intent.getIntExtra(KEY_CALLING_ACTIVITY, -1) == FROM_RETRIEVE_AND_SHOW) {

            viewModel.isFromSetupWizard = false;

            // Without the extra, viewModel.networkId keeps whatever value it already had.
            if (intent.hasExtra(KEY_NODE_NETWORK_ID)){
                viewModel.networkId = intent.getLongExtra(KEY_NODE_NETWORK_ID, -1);
            }

            //Get location
            getCurrentLocation();

        }else{
            viewModel.isFromSetupWizard = true;
            // Only this branch sets the from-main flag. The main-list branch leaves it untouched.
            viewModel.setFromMainLiveData(false);

            Bundle bundle = intent.getExtras();
            if(bundle != null){
                Location loc =  bundle.getParcelable(KEY_NODE_LOCATION);
                viewModel.setNodeLocationLiveData(loc);
            }

            if (intent.hasExtra(KEY_NETWORK_ID)){
                viewModel.networkId = intent.getIntExtra(KEY_NETWORK_ID, -1);
            }

            if (intent.hasExtra(KEY_CLOUD_V2_LOGIN_EMAIL)){
                viewModel.cloudLoginEmail = intent.getStringExtra(KEY_CLOUD_V2_LOGIN_EMAIL);
            }
            // If both passwords are present, the cloud V2 one wins because it is assigned after
            // this one.
            if (intent.hasExtra(KEY_REMOTE_ACCESS_PASSWORD)){
                viewModel.password = intent.getStringExtra(KEY_REMOTE_ACCESS_PASSWORD);
            }
            if (intent.hasExtra(KEY_CLOUD_V2_LOGIN_PWD)){
                viewModel.password = intent.getStringExtra(KEY_CLOUD_V2_LOGIN_PWD);
            }

        }

        viewModel.errorType.observe(this, this::observeErrorType);
    }

    /**
     * Get current node's location
     */
    private void getCurrentLocation(){
    // Requests a single update; the callback forwards the result to the view model.
    LocationUpdater.requestSingleUpdate(this,
                location ->
                    updateNodeLocation(location)
            );
    }

    /**
     * Updates the node location in the view model.
     * @param location the location updated
     */
    private void updateNodeLocation(Location location)
    {
        viewModel.setNodeLocationLiveData(location);

    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            case CALL_UPDATE_LOCATION_PHONE_NETWORKED:
            {
                //Get location
                getCurrentLocation();
            }
        }
    }

    private void observeErrorType(SingleEvent event){
        RadioErrorType radioErrorType = (RadioErrorType) event.content;
        if(radioErrorType != null){
            // Cases depend on the declaration order of RadioErrorType. Reordering its constants
            // changes which dialog appears. Ordinals 5 and 6 share one message, and ordinals above
            // 7 show nothing.
            switch(radioErrorType.ordinal()){
                case 0:

                    showErrorDialog(R.string.title_lora_activation_error,
                            R.string.explanation_lora_activation_error,
                            this::dismissErrorDialogOn1);

                    break;
                case 1:

                    showErrorDialog(R.string.title_online_radio_coverage_test_error,
                            R.string.explanation_online_radio_coverage_test_error,
                            this::dismissErrorDialogOn2);

                    break;
                case 2:

                    showErrorDialog(R.string.title_offline_radio_coverage_test_error,
                            R.string.explanation_offline_radio_coverage_test_error,
                            this::dismissErrorDialogOn3);

                    break;
                case 3:

                    showErrorDialog(R.string.title_link_check_test_error,
                            R.string.link_check_test_explanation,
                            this::dismissErrorDialogOn7);
                    break;
                case 4:

                    showErrorDialog(R.string.title_get_config_for_coverage_error,
                            R.string.explanation_get_config_for_coverage_error,
                            this::dismissErrorDialogOn4);

                    break;
                case 5:
                case 6:

                    showErrorDialog(R.string.title_online_radio_coverage_test_error,
                            R.string.explanation_online_radio_coverage_test_cmt_login_error,
                            this::dismissErrorDialogOn5);

                    break;
                case 7:

                    showErrorDialog(R.string.title_online_radio_coverage_test_error,
                            R.string.explanation_online_radio_coverage_test_cmt_gateway_offline_error,
                            this::dismissErrorDialogOn6);

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * All seven handlers only dismiss the dialog; the case-to-handler pairing has no other effect.
     */
    private void dismissErrorDialogOn1(View view){
        errorDialog.dismiss();
    }

    private void dismissErrorDialogOn2(View view){
        errorDialog.dismiss();
    }

    private void dismissErrorDialogOn3(View view){
        errorDialog.dismiss();
    }

    private void dismissErrorDialogOn4(View view){
        errorDialog.dismiss();
    }

    private void dismissErrorDialogOn5(View view){
        errorDialog.dismiss();
    }

    private void dismissErrorDialogOn6(View view){
        errorDialog.dismiss();
    }

    private void dismissErrorDialogOn7(View view){
        errorDialog.dismiss();
    }

    /**
     * Reuses the single errorDialog, so a new error replaces the text of one already shown. Cancel
     * and outside touch are disabled, so only OK closes it.
     */
    private void showErrorDialog(int title, int description,
            View.OnClickListener listener){

        errorDialog.setTitleText(title);
        errorDialog.setDescription(description);
        errorDialog.setCancelable(false);
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.showNegativeButton(false);
        errorDialog.setPositiveButton(R.string.ok, listener);
        errorDialog.show();

    }
}
