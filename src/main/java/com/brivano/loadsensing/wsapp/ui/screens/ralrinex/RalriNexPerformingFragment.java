/*
 * Fragment that shows a progress circle while a node reading is taken, then shows the returned
 * readings in a list. onAttach picks up the host-specific receivers and injects dependencies;
 * onCreate takes both view models from the host activity's scope, so their LiveData is shared with
 * the activity and its other fragments. onCreateView registers observers and asks the
 * RalriNexViewModel for sensor config, the reading and the maximum reading time. The circle starts
 * when the reading time arrives. When a batch arrives, the list is filled, the layout switches to
 * done and, for some node types, values are forwarded to the host; read errors raise a retry
 * dialog only under SensorSettingsActivity.
 */
package com.brivano.loadsensing.wsapp.ui.screens.ralrinex;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.ReadingsBatch;
import com.brivano.loadsensing.wsapp.ui.screens.baseadministrator.BaseAdministratorActivity;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.SensorSettingsActivity;
import com.brivano.ls.lib.config.NodeConfig;
import com.brivano.ls.lib.exceptions.LsException;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.dig.DigNode;
import com.brivano.ls.lib.nodes.dig.DigSensorConfig;

import app.ralrinex.ReadingListSink;
import app.ralrinex.ReadingSink;
import ralrinex.RalriNexStage;
import app.ralrinex.RalriNexViewModel;

import app.di.AppComponent2;
import app.databinding.FragmentTakeSamplePerformingBinding;
import app.input.SingleEvent;
import app.meldador.ReadingPayload;
import app.sensor.settings.SensorSettingsViewModel;
import sensorlist.ReadingAdapter;
import app.ui.helpers.ViewModelFactory;

import readings.ChannelReading;
import readings.LabeledValue;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import app.util.AppContext;

import dialogs.ConfirmationDialog;

import app.ui.base.BaseFragment;

public class RalriNexPerformingFragment extends BaseFragment {

    public static final int INITIAL_STAGE = 0;

    /**
     * Filled by inject() in onAttach, which runs before onCreate builds both view models with it.
     */
    @Inject
    public ViewModelFactory viewModelFactory;

    /**
     * Set only when the host is SensorSettingsActivity and cleared in onDetach; the INC360 alarm
     * path forwards a single payload value through it.
     */
    public ReadingSink readingListener;

    /**
     * Both view models are scoped to hostActivity, not to this fragment, so their state outlives a
     * replaced fragment.
     */
    public RalriNexViewModel ralriNexViewModel;
    public SensorSettingsViewModel nodeViewModel;
    public FragmentTakeSamplePerformingBinding binding;
    public ReadingAdapter readingAdapter;
    public FragmentActivity hostActivity;
    public ConfirmationDialog dialog;
    public Context context;
    /**
     * Holds whichever of the two observed config LiveData emitted last; observeNodeReading reads
     * it to decide whether the serial number check runs.
     */
    public NodeConfig nodeConfig;
    /**
     * Gates the error dialog and all scrolling, because the scroll view exists only in the
     * SensorSettingsActivity layout.
     */
    public boolean isSensorSettingsHost;

    /**
     * Whatever fragment sits in fcv_base_administrator when attached; used only for GNSS nodes.
     */
    public ReadingListSink adminReadingReceiver;
    public NestedScrollView scrollView;

    public static RalriNexPerformingFragment getInstance() {
        return new RalriNexPerformingFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.hostActivity = this.getActivity();

        // The host context is cast directly, so a SensorSettingsActivity host must implement
        // ReadingSink.
        if(this.hostActivity instanceof SensorSettingsActivity){
            this.readingListener = (ReadingSink) this.context;
            isSensorSettingsHost = true;
        }

        if(this.hostActivity instanceof BaseAdministratorActivity){
            this.adminReadingReceiver = (ReadingListSink) ((BaseAdministratorActivity) this.hostActivity)
                    .getSupportFragmentManager().findFragmentById(R.id.fcv_base_administrator);
        }

        // Injection must finish here, because onCreate needs viewModelFactory.
        Objects.requireNonNull(this.hostActivity);
        ((AppComponent2) ((App) this.hostActivity.getApplication()).getAppComponent()).inject(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.ralriNexViewModel =
                new ViewModelProvider(this.hostActivity, viewModelFactory).get(RalriNexViewModel.class);
        nodeViewModel =
                new ViewModelProvider(this.hostActivity, viewModelFactory).get(SensorSettingsViewModel.class);

        // Starts with an empty list; observeNodeReading swaps in the real readings through
        // setData.
        this.readingAdapter =
                new ReadingAdapter(this.context,
                        Collections.<ChannelReading>emptyList(),
                        R.layout.item_data_with_header,
                        R.layout.item_key_value_data);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = FragmentTakeSamplePerformingBinding.inflate(inflater, container, false);
        this.binding.readingsList.setLayoutManager(new LinearLayoutManager(this.context));
        this.binding.readingsList.setAdapter(this.readingAdapter);

        // Only this node type asks for dispersion statistics. performRalriNex applies the same
        // rule, so keep both in step.
        boolean requireStatsDispersion =
                App.nodeType == NodeType.LSG7ACL_BILH_VIB;

        //Observe the hardware configuration
        ralriNexViewModel.nodeConfig.observe(this.getViewLifecycleOwner(),
                this::setConfig);
        //Observe the node Configuration
        nodeViewModel.nodeConfigurationLiveData.observe(this.getViewLifecycleOwner(),
                this::setConfig);

        // Requesting before observing nodeReading still works: LiveData hands the latest value to
        // an observer when it registers, and SingleEvent keeps a stale batch from being handled
        // twice.
        this.ralriNexViewModel.getSensorConfig();
        this.ralriNexViewModel.getNodeReading(requireStatsDispersion);

        //Accept the reading from the node and set data
        this.ralriNexViewModel.nodeReading.observe(this.getViewLifecycleOwner(),
                this::observeNodeReading);

        // The reply arrives through readingTime, whose observer starts the progress circle.
        this.ralriNexViewModel.getMaxSecondsReading();

        //Accept the default number of seconds until a reading is obtained. This is used for the circle
        this.ralriNexViewModel.readingTime.observe(this.getViewLifecycleOwner(),
                this::observeReadingTime);

        // One dialog is reused by the read-error and serial-number flows, which set their own
        // title, text and button each time.
        dialog = new ConfirmationDialog(this.hostActivity);

        // Errors are shown only under SensorSettingsActivity; other hosts get no dialog from this
        // fragment.
        if(isSensorSettingsHost) {
            this.ralriNexViewModel.errors.observe(this.getViewLifecycleOwner(),
                    this::observeErrors);

            this.scrollView =
                    (NestedScrollView) this.hostActivity.findViewById(R.id.nsv_axis_configuration);

            // Posting defers the scroll until after layout, so fcv_take_sample has a measured
            // bottom.
            this.scrollView.post(
                    () -> this.scrollToBottom()
            );
        }

        return binding.root;
    }

    @Override
    public final void onDestroyView() {
        // Stops the circle before the binding's views go away.
        binding.progressCircle.cancel();
        scrollView = null;
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        // Drops references to the host and its fragment so nothing is sent after detach.
        this.readingListener = null;
        this.adminReadingReceiver = null;
        super.onDetach();
    }

    private void observeErrors(Throwable throwable) {
        // retryRalriNex posts null to clear the error, and null is ignored here.
        if(throwable != null) {
            this.binding.performingLayout.setVisibility(View.GONE);

            // An LsException is reported as a timeout; any other throwable gets the generic
            // read-error text.
            if(throwable instanceof LsException) {
                this.dialog.setTitleText(R.string.error_reading_node);
                this.dialog.setDescription(
                        this.getString(R.string.timeout_error)
                );
            } else {
                this.dialog.setTitleText(R.string.error_reading_node);
                this.dialog.setDescription(
                        this.getString(R.string.explanation_error_reading_node)
                );
            }

            // Only one button is shown, and OK always retries.
            this.dialog.showNegativeButton(false);
            this.dialog.setPositiveButton(R.string.ok,
                    this::retryRalriNex);

            this.dialog.show();
        }
    }

    /**
     * Clearing the error matters because the errors LiveData is activity-scoped: the new fragment
     * would otherwise receive the same throwable when it starts observing and show the dialog
     * again.
     */
    private void retryRalriNex(View view) {
        FragmentManager fragmentManager = this.hostActivity.getSupportFragmentManager();

        // The retry is a fresh RalriNexFragment put in place of this one inside fcv_take_sample.
        fragmentManager.beginTransaction().replace(R.id.fcv_take_sample,
                RalriNexFragment.getInstance(true),
                null
        ).commit();

        this.ralriNexViewModel.setErrorsLiveData(null);
        dialog.dismiss();
    }

    private void setConfig(NodeConfig<?> nodeConfig) {
        this.nodeConfig = nodeConfig;
    }

    /**
     * getContentIfNotHandled returns null once the event has been consumed, so a redelivered batch
     * is skipped.
     */
    private void observeNodeReading(SingleEvent<ReadingsBatch> nodeReadingListEvent) {
        ReadingsBatch readingsBatch = nodeReadingListEvent.getContentIfNotHandled();
        if(readingsBatch != null) {
            this.binding.readingTimeText.setText(RalriNexViewModel.TIMESTAMP_FORMATTER.format(readingsBatch.readingTime));
            //Check whether the serial number of a DIG Measurand SAAV sensor has to be validated
            if(this.nodeConfig != null
                    && this.nodeConfig.getSensorConfig() != null
                    && App.nodeType == NodeType.LS_G6_DIG
                    && ((DigSensorConfig)this.nodeConfig.getSensorConfig()).getTypeOfSensor()
                        == DigNode.TypeOfSensor.MEASURAND_SAAV) {
                showSerialNumberError(readingsBatch);
            }

            this.readingAdapter.setData(readingsBatch.readings);
            this.finishSmoothly();
            // Moving to CLOSE marks the reading as finished in the shared view model.
            this.ralriNexViewModel.changeStageType(RalriNexStage.CLOSE);

            // Picks the first PAYLOAD channel that has a value labeled with the current sensor
            // config name; if the name is "Tilt" and that channel holds Tilt = "12.5", "12.5" is
            // sent, and nothing is sent if no such label exists.
            if(App.nodeType == NodeType.LS_G6_INC360_ALARM
                    && hostActivity instanceof SensorSettingsActivity){

                String configTitle = ((SensorSettingsActivity)hostActivity).getSensorConfigName();

                ((List<ChannelReading>) readingsBatch.readings).stream()
                        .filter(channelReading -> isPayloadReading(channelReading))
                        .map(channelReading -> findFieldValue(configTitle, channelReading))
                        .filter(Objects::nonNull)
                        .findFirst()
                        .ifPresent(this::sendReadingToListener);
            }

            // GNSS readings go to the administrator fragment as the whole list, not a single
            // value.
            if(App.nodeType == NodeType.LS_G7_GNSS
                    && this.hostActivity instanceof BaseAdministratorActivity){

                adminReadingReceiver.sendReading(readingsBatch.readings);
            }

        }
    }

    /**
     * Runs only when the batch has at least two readings, because the serial number is taken from
     * the reading at index 1.
     */
    private void showSerialNumberError(ReadingsBatch readingsBatch) {
        if(readingsBatch.readings.size() > 1) {
            boolean returnAllWithOneSerial = readingsBatch.lpProtocolFlag == 0;

            // Lowest accepted serial number depends on the protocol flag
            int acceptableLimit = returnAllWithOneSerial
                    ? 199999
                    : 350000;

            ChannelReading channelReading = (ChannelReading) readingsBatch.readings.get(1);
            List<LabeledValue> labeledValues = channelReading.values;
            // The label comes from the resource bundle, so it matches the same localized text the
            // readings carry.
            String snMeasurand = AppContext.getResourceBundle().getString(
                    "dig_measurand_serial_number");

            int serialNumberInt = 0;
            for (int i = 0; i < labeledValues.size(); i++) {
                if(labeledValues.get(i).label.equals(snMeasurand)) {
                    // parseInt throws NumberFormatException if the value is not a plain integer.
                    serialNumberInt = Integer.parseInt(labeledValues.get(i).value);
                }

                // With flag 0 the limit is 199999, so serial 180000 raises the dialog; with any
                // other flag the limit is 350000, so serial 300000 also raises it.
                if(serialNumberInt < acceptableLimit) {
                    dialog.setTitleText(R.string.error_measurand_serial_number);
                    dialog.setDescription(
                            this.getString(R.string.error_measurand_serial_number_description)
                    );
                    dialog.showNegativeButton(false);
                    dialog.setPositiveButton(R.string.ok,
                            this::dismissSerialError);
                    dialog.show();
                }
            }
        }
    }

    /**
     * maxSeconds sets how long the circle runs, and the performing layout is shown again on each
     * new reading time.
     */
    private void observeReadingTime(Integer maxSeconds) {
        this.binding.progressCircle.start(maxSeconds);
        this.binding.performingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Public entry for a repeat reading: it resets the two layouts, then makes the same requests
     * as onCreateView, and the observers registered there handle the results. It needs the view to
     * exist, since it uses binding.
     */
    public final void performRalriNex(){
        boolean requireStatsDispersion =
                App.nodeType == NodeType.LSG7ACL_BILH_VIB;

        this.binding.performingLayout.setVisibility(View.VISIBLE);
        this.binding.doneLayout.setVisibility(View.GONE);

        this.ralriNexViewModel.getMaxSecondsReading();
        this.ralriNexViewModel.getNodeReading(requireStatsDispersion);
    }

    private void showPerformingDone() {
        this.binding.performingLayout.setVisibility(View.GONE);
        this.binding.doneLayout.setVisibility(View.VISIBLE);

        // After a reading, the view scrolls to the top of the sample container, not to its bottom
        // as on first display.
        if(isSensorSettingsHost){
            this.scrollView.post(
                    () -> this.scrollToSample()
            );
        }
    }

    /**
     * The view-model null check covers calls made before onCreate; the binding is used as well, so
     * the view must already exist.
     */
    public final void cancelTakingSample(boolean showPerformingDone) {
        if(this.ralriNexViewModel != null) {
            this.ralriNexViewModel.cancelRalriNex();
            this.binding.progressCircle.cancel();

            if(showPerformingDone) {
                this.binding.performingLayout.setVisibility(View.GONE);
                this.binding.doneLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void dismissSerialError(View view) {
        this.dialog.dismiss();
    }

    private void finishSmoothly() {
        this.binding.progressCircle.finish();
        // The done layout appears 100 ms after the circle is told to finish.
        new Handler(Looper.getMainLooper()).postDelayed(this::showPerformingDone,100);
    }

    private void scrollToBottom() {
        this.scrollView.smoothScrollTo(0, this.hostActivity.findViewById(R.id.fcv_take_sample).getBottom());
    }

    private void scrollToSample() {
        this.scrollView.smoothScrollTo(0,this.hostActivity.findViewById(R.id.fcv_take_sample).getTop());
    }

    private static boolean matchesLabel(String s, LabeledValue labeledValue) {
        return labeledValue.label.equals(s);
    }

    /**
     * Returns the value of the first entry whose label equals fieldName, or null; the caller
     * filters out the nulls.
     */
    private static String findFieldValue(String fieldName, ChannelReading channelReading) {
        return channelReading.values.stream()
                .filter(lv -> matchesLabel(fieldName, lv))
                .map(lv -> lv.value)
                .findFirst()
                .orElse(null);
    }

    private static boolean isPayloadReading(ChannelReading channelReading) {
        return channelReading.title.equals(ReadingPayload.PAYLOAD);
    }

    /**
     * readingListener is set here, because the only caller runs when the host is a
     * SensorSettingsActivity, and onAttach assigned it in that case.
     */
    private void sendReadingToListener(String reading) {
        this.readingListener.sendReading(reading);
    }
}
