/*
 * Robolectric tests that drive Main's Sensor settings screen on simulated nodes of several types
 * (VW, analog, INC360 alarm, DIG and GNSS), plus the base administrator reached from Main. Each
 * test goes to Main for a node type through Journey and opens a screen from the main menu. It then
 * taps rows of the settings list and edits the fragment shown in the settings container. After
 * saving, it reads the simulated node held in App.node, and for VW also the JSON the app writes to
 * a captured download stream. The field main holds the Main activity, so openFromMain can reopen
 * settings on it. The @After hook forgets the node so the next test starts without it.
 */
package com.brivano.loadsensing.wsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.provider.MediaStore;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.data.local.BaseNodeDatabase;
import com.brivano.loadsensing.wsapp.ui.screens.baseadministrator.BaseAdministratorActivity;
import com.brivano.loadsensing.wsapp.ui.screens.baseadministrator.BaseAdministratorFragment;
import com.brivano.loadsensing.wsapp.ui.screens.main.MainActivity;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.SensorSettingsActivity;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.analog.AnalogChannelConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.SensorSettingsFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigGeoflexConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigManufacturersListFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.gnss.GnssConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.inc360alarm.INC360AlarmAxisConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.vw.VWAdvancedSettingsFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.vw.VWChannelConfigurationFragment;
import com.brivano.ls.lib.nodes.dig.DigNode;
import com.brivano.ls.lib.nodes.inc360alarm.Inc360AlarmConfig;
import com.brivano.ls.lib.nodes.inc360alarm.Inc360AlarmNode;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.ls.lib.nodes.NodeGenerics;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.gnss.Gnss;
import com.brivano.ls.lib.nodes.vw.VWConfig;
import com.brivano.ls.lib.nodes.vw.VWNode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.subjects.CompletableSubject;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import app.nodes.DigitalSensorNode;
import app.sensor.analog.AnalogRangeUnit;
import app.ui.gnss.GnssRalriNexFragment;
import app.nodes.GnssNodeSim;
import app.nodes.Inc360AlarmNodeSim;
import app.nodes.VwNodeSim;
import dialogs.ConfirmationDialog;

/** Main's "Sensor settings" on the simulated nodes: a change is saved to the node and to a JSON file. */
@RunWith(RobolectricTestRunner.class)
public class SensorSettingsTest {

    /**
     * Set by open or directly by a test, and read by openFromMain, which therefore needs it
     * assigned first.
     */
    private MainActivity main;

    @After
    public void forget() {
        // Runs after every test, including one whose assertion failed.
        Journey.forgetTheNode();
    }

    private SensorSettingsActivity open(NodeType type) {
        // Journey.toMain starts the app on a simulated node of this type and stops at Main.
        main = Journey.toMain(type);
        return openFromMain();
    }

    private SensorSettingsActivity openFromMain() {
        // The menu fills asynchronously, so this waits for its first row before clicking it; that
        // row leads to SensorSettingsActivity, which Journey.next checks and returns.
        Journey.waitFor(() -> main.binding.mainMenuRecycler.getChildCount() > 0);
        main.binding.mainMenuRecycler.getChildAt(0).performClick();
        return Journey.next(main, SensorSettingsActivity.class);
    }

    private static void tapRow(SensorSettingsActivity settings, int row) {
        // Waits for the list and for the holder at max(row, 0). With row -1 it only waits until
        // row 0 exists again, i.e. until the list has replaced a channel screen, and clicks
        // nothing; for example, tapRow(settings, -1) after a save.
        Journey.waitFor(() -> list(settings) != null && list(settings).findViewHolderForAdapterPosition(Math.max(row, 0)) != null);
        if (row >= 0) {
            list(settings).findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        // Lets the click's fragment transaction and any pending UI work run before the caller
        // reads the shown fragment.
        Journey.idle();
    }

    private static RecyclerView list(SensorSettingsActivity settings) {
        SensorSettingsFragment fragment = (SensorSettingsFragment) settings.getSupportFragmentManager()
                .findFragmentById(R.id.fcv_sensor_settings);
        // Null while the container holds some other fragment or the list fragment's binding is
        // gone; tapRow's wait keeps polling in that case.
        return fragment == null || fragment.binding == null ? null : fragment.binding.rvSensors;
    }

    @Test
    public void aCustomSweepAndAMagnitudeThresholdReachTheNodeAndTheJsonFile() {
        SensorSettingsActivity settings = open(NodeType.LS_G6_VW);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        // The insert into Downloads is expected to return the URI ending in "1", where the
        // registered stream collects whatever the app writes, so the JSON file can be read back
        // from file.
        shadowOf(settings.getApplication().getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(settings.getApplication().getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "1"), file);
        // Row 0 is channel 1; the node check below reads CHANNEL_1's sweep.
        tapRow(settings, 0);
        VWChannelConfigurationFragment channel = shown(settings);
        AutoCompleteTextView sweep = (AutoCompleteTextView) channel.binding.tilSweep.getEditText();
        assertTrue(sweep.isShown());
        // Picks by enum ordinal, which assumes the dropdown lists the sweeps in enum order.
        pick(sweep, VWNode.Sweep.SWEEP_CUSTOM.ordinal());
        // The custom start, end and duration fields appear only once the custom sweep is chosen.
        assertTrue(channel.binding.tilCustomStart.isShown());
        // 8000 is refused as it is typed: the assertion below expects the field to stay empty,
        // while 1000 is kept.
        channel.binding.tilCustomStart.getEditText().setText("8000");
        assertEquals("", channel.binding.tilCustomStart.getEditText().getText().toString());
        channel.binding.tilCustomStart.getEditText().setText("1000");
        channel.binding.tilCustomEnd.getEditText().setText("3000");
        channel.binding.tilCustomDuration.getEditText().setText("500");
        // On a channel screen the second button reads Save; clicking it stores the channel and
        // returns to the list.
        assertEquals(settings.getString(R.string.save), settings.binding.btnTwo.getText().toString());
        settings.binding.btnTwo.performClick();
        // Row 5 opens the VW advanced settings.
        tapRow(settings, 5);
        VWAdvancedSettingsFragment advanced = shown(settings);
        EditText magnitude = advanced.binding.tilMagnitude.getEditText();
        // Worked case: "250.75" then "1" gives "250.751", and the following "2" is dropped, so at
        // most three decimals are accepted.
        magnitude.setText("250.75");
        magnitude.append("1");
        magnitude.append("2");
        assertEquals("250.751", magnitude.getText().toString());
        // cleared, then the same valid value typed again: Done is allowed again
        magnitude.setText("");
        magnitude.setText("250.751");
        Journey.idle();
        assertTrue(settings.viewModel.doneEnabledLiveData.getValue());
        saveAndFinish(settings);

        // The saved values are read back from the simulated node's own VW config.
        VWConfig node = ((VwNodeSim) App.node).vwConfig;
        assertEquals(VWNode.Sweep.SWEEP_CUSTOM, node.getSweepMap().get(VWNode.ChannelId.CHANNEL_1));
        assertEquals(Integer.valueOf(1000), node.getSweepCustomStartFreqHz());
        // A zero delta demands the exact float 250.751 that the text parsed to.
        assertEquals(250.751f, node.getMagnitudeThreshold(), 0f);
        // The message is the whole written file, shown when either the sweep or the threshold is
        // missing from it.
        assertTrue(file.toString(), file.toString().contains("SWEEP_CUSTOM") && file.toString().contains("\"magnitudeThreshold\":250.751"));
        // Robolectric does not deliver the settings result to Main by itself, so it is handed over
        // here; Main then shows the success confirmation.
        shadowOf(main).receiveResult(settings.getIntent(), shadowOf(settings).getResultCode(), null);
        ConfirmationDialog dialog = (ConfirmationDialog) ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.sensor_settings_applying_success), dialog.binding.descriptionText.getText().toString());

        // Opened again, the advanced settings show the node's threshold.
        SensorSettingsActivity again = openFromMain();
        // Reopening reads the node again, so the field shows the value stored in it, not the one
        // typed earlier.
        tapRow(again, 5);
        assertEquals("250.751", ((VWAdvancedSettingsFragment) shown(again)).binding.tilMagnitude.getEditText().getText().toString());
    }

    @Test
    public void anAnalogWarmupKeepsItsTimeWhenItsUnitGoesFromSecondsBackToMilliseconds() {
        // Row 0 is the first analog channel.
        SensorSettingsActivity settings = open(NodeType.LS_G6_ANALOG4);
        tapRow(settings, 0);
        AnalogChannelConfigurationFragment channel = shown(settings);
        // Turns the channel on before its warmup fields are edited.
        channel.binding.smStatus.setChecked(true);
        channel.binding.tilWarmupTime.getEditText().setText("5000");
        AutoCompleteTextView units = (AutoCompleteTextView) channel.binding.tilWarmupTimeUnits.getEditText();
        // Going SEC then back to MS must leave 5000 both in the text and in
        // channelConfig.warmupTime, without any conversion.
        pick(units, AnalogRangeUnit.SEC.ordinal());
        pick(units, AnalogRangeUnit.MS.ordinal());
        assertEquals("5000", channel.binding.tilWarmupTime.getEditText().getText().toString());
        assertEquals(Integer.valueOf(5000), channel.channelConfig.warmupTime.value);
    }

    /**
     * Opens the dropdown, idles so its list is laid out, then clicks the entry at this position on
     * the popup read from the view's private mPopup field.
     */
    private static void pick(AutoCompleteTextView field, int position) {
        field.showDropDown();
        Journey.idle();
        ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).performItemClick(position);
    }

    /**
     * Title of the most recent dialog, found by appcompat's alertTitle id; fails with an exception
     * when there is no dialog or it has no such title.
     */
    private static String alertTitle() {
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        return title.getText().toString();
    }

    /**
     * Unchecked cast to whatever type the caller assigns; a different fragment in the container
     * throws ClassCastException at that assignment.
     */
    private static <T> T shown(SensorSettingsActivity settings) {
        return (T) settings.getSupportFragmentManager().findFragmentById(R.id.fcv_sensor_settings);
    }

    /**
     * Sequence: btnTwo saves the open screen, tapRow(-1) waits for the list to come back, btnFour
     * applies the settings to the node, and the wait ends once the activity is finishing.
     */
    private static void saveAndFinish(SensorSettingsActivity settings) {
        settings.binding.btnTwo.performClick();
        Journey.idle();
        tapRow(settings, -1);
        settings.binding.btnFour.performClick();
        Journey.waitFor(settings::isFinishing);
    }

    @Test
    public void anInc360AlarmAxisKeepsItsNameAndTheNodeHoldsItsThreshold() {
        SensorSettingsActivity settings = open(NodeType.LS_G6_INC360_ALARM);
        // Row 1 is axis Y: its list name and the node thresholds checked below are both Y's.
        tapRow(settings, 1);
        INC360AlarmAxisConfigurationFragment axis = shown(settings);
        // The alarm switch goes on before the max and min thresholds are typed.
        axis.binding.smAlarm.setChecked(true);
        axis.binding.tilMaxThreshold.getEditText().setText("45.25");
        axis.binding.tilMinThreshold.getEditText().setText("-10.5");
        settings.binding.btnTwo.performClick();
        Journey.idle();
        tapRow(settings, -1);
        // After the save the row still shows "Y".
        assertEquals("Y", ((TextView) list(settings).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_sensor_name)).getText().toString());
        settings.binding.btnFour.performClick();
        Journey.waitFor(settings::isFinishing);
        Inc360AlarmConfig node = ((Inc360AlarmNodeSim) App.node).alarmConfig;
        // The thresholds typed as text must reach the node's Y entries as the exact floats 45.25
        // and -10.5.
        assertEquals(45.25f, node.getAbsThresholdChMax().get(Inc360AlarmNode.Axis.AXIS_Y), 0f);
        assertEquals(-10.5f, node.getAbsThresholdChMin().get(Inc360AlarmNode.Axis.AXIS_Y), 0f);
    }

    /**
     * The DIG screen first shows its manufacturer list in its own container; this waits for it and
     * returns it.
     */
    private static DigManufacturersListFragment makes(SensorSettingsActivity settings) {
        Journey.waitFor(() -> settings.getSupportFragmentManager().findFragmentById(R.id.fcv_dig_sensor_settings) instanceof DigManufacturersListFragment);
        return (DigManufacturersListFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fcv_dig_sensor_settings);
    }

    @Test
    public void aDigMakeShowsItsScreenAndSaves() {
        SensorSettingsActivity settings = open(NodeType.LS_G6_DIG);
        DigManufacturersListFragment makes = makes(settings);
        // Names from the fragment's manufacturer list; the generic Modbus entry must be among
        // them.
        List<String> names = makes.manufacturers.stream().map(make -> make.manufacturerName).collect(Collectors.toList());
        assertTrue(names.toString(), names.contains(settings.getString(R.string.manufacturer_generic_modbus)));
        // Uses the index in that list as the adapter position, which assumes the adapter shows
        // manufacturers in the same order.
        makes.binding.manufacturersList.findViewHolderForAdapterPosition(names.indexOf(settings.getString(R.string.manufacturer_sisgeo))).itemView.performClick();
        Journey.idle();
        DigConfigurationFragment make = (DigConfigurationFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fcv_dig_sensor_settings);
        assertTrue(make.binding.tvManufacturerName.isShown());
        settings.binding.btnFour.performClick();
        Journey.waitFor(settings::isFinishing);
        // Choosing that manufacturer and applying leaves the node's sensor type at SISGEO_V3.
        assertEquals(DigNode.TypeOfSensor.SISGEO_V3, ((DigitalSensorNode) App.node).digSensorConfig.getTypeOfSensor());
    }

    @Test
    public void nextOnTheGnssConfigurationAsksToUpdateTheNodeWhenItsBaseCameAfterTheStoredOnes() throws Exception {
        // Clearing the singleton makes the app build a new database, without bases that earlier
        // tests stored.
        BaseNodeDatabase.INSTANCE = null; // a database of its own, without the bases of other tests
        main = Journey.toMain(NodeType.LS_G7_GNSS);
        GnssNodeSim gnss = (GnssNodeSim) App.node;
        // The node answers its base position (then its corrections configs) only once the screen
        // has listed the stored bases.
        CompletableSubject listed = CompletableSubject.create();
        CompletableSubject based = CompletableSubject.create();
        // Wraps the simulated node's NodeGenerics and Gnss calls: the base position answer waits
        // for listed, and once it succeeds it completes based, which releases both corrections
        // answers. Every other call gets its normal answer.
        Journey.wrapTheNode((call, args, answer) -> {
            switch (call.getName()) {
                case "requestBasePositionConfig":
                    // andThen subscribes to the node's own Maybe only after listed completes.
                    return listed.andThen((Maybe<?>) answer).doAfterSuccess(position -> based.onComplete());
                case "requestCorrectionsChannelConfig":
                case "requestCorrectionsKeysConfig":
                    return based.andThen((Maybe<?>) answer);
                default:
                    return answer;
            }
        }, NodeGenerics.class, Gnss.class);
        SensorSettingsActivity settings = openFromMain();
        // The GNSS node opens on GnssRalriNexFragment; btnThree moves on to the configuration.
        Journey.waitFor(() -> shown(settings) instanceof GnssRalriNexFragment && settings.binding.btnThree.isShown());
        settings.binding.btnThree.performClick();
        Journey.waitFor(() -> shown(settings) instanceof GnssConfigurationFragment
                && ((GnssConfigurationFragment) shown(settings)).baseIdAdapter != null);
        GnssConfigurationFragment configuration = shown(settings);
        // Completed only after baseIdAdapter exists, so the stored bases are listed before the
        // node's base position arrives, which is the order this test is about.
        listed.onComplete();
        // The spinner then selects the "Current Config (" entry built from the node's answer.
        Journey.waitFor(() -> configuration.currentConfig != null
                && configuration.binding.baseIdSpinner.getSelectedItem().toString().startsWith("Current Config ("));

        settings.binding.btnThree.performClick();
        Journey.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // With that entry selected, Next asks whether to update the current GNSS node.
        assertEquals(settings.getString(R.string.update_current_gnss_node), alertTitle());
        assertEquals(1, gnss.welriRa.getSampleOffset()); // the node's own sample offset, not the warmup
    }

    @Test
    public void theBaseAdministratorRefusesLatitude95AndSavesAValidBase() {
        main = Journey.toMain(NodeType.LS_G7_GNSS);
        // Menu row 1 of a GNSS node opens the base administrator.
        Journey.waitFor(() -> main.binding.mainMenuRecycler.getChildCount() > 1);
        main.binding.mainMenuRecycler.getChildAt(1).performClick();
        BaseAdministratorActivity admin = Journey.next(main, BaseAdministratorActivity.class);
        BaseAdministratorFragment base = (BaseAdministratorFragment) admin.getSupportFragmentManager().findFragmentById(R.id.fcv_base_administrator);
        base.binding.tieBaseNodeId.setText("4711");
        // 95 is outside the latitude range of -90 to 90, so the field shows its error at once and
        // saving reports data with errors.
        base.binding.tieLatitude.setText("95");
        base.binding.tieLongitude.setText("2.1");
        base.binding.tieAltitude.setText("120");
        base.binding.tieAccuracy.setText("10");
        base.binding.tilRegion.getEditText().setText("EU868");
        assertEquals(admin.getString(R.string.latitude_input_error_msg), base.binding.tilLatitude.getError().toString());
        admin.mBinding.saveButton.performClick();
        assertEquals(admin.getString(R.string.data_with_errors), alertTitle());

        // 45 is in range; with the other fields unchanged the save creates the base.
        base.binding.tieLatitude.setText("45");
        admin.mBinding.saveButton.performClick();
        Journey.waitFor(() -> alertTitle().equals(admin.getString(R.string.new_base_created)));
    }

    @Test
    public void aGeoflexAutoSetupIsAnsweredByTheDigNode() {
        SensorSettingsActivity settings = open(NodeType.LS_G6_DIG);
        DigManufacturersListFragment makes = makes(settings);
        // First manufacturer whose first view configuration is DGSI_GEOFLEX; getAsInt throws when
        // there is none.
        int row = IntStream.range(0, makes.manufacturers.size()).filter(i -> makes.manufacturers.get(i)
                .manufacturerViewConfiguration.get(0).typeOfSensor == DigNode.TypeOfSensor.DGSI_GEOFLEX).findFirst().getAsInt();
        makes.binding.manufacturersList.findViewHolderForAdapterPosition(row).itemView.performClick();
        Journey.idle();
        DigConfigurationFragment make = (DigConfigurationFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fcv_dig_sensor_settings);
        // The geoflex screen is a child fragment of the DIG configuration, loaded into its own
        // container after the manufacturer is chosen.
        Journey.waitFor(() -> make.getChildFragmentManager().findFragmentById(R.id.flFragmentContainer) instanceof DigGeoflexConfigurationFragment);
        DigGeoflexConfigurationFragment geoflex = (DigGeoflexConfigurationFragment) make.getChildFragmentManager().findFragmentById(R.id.flFragmentContainer);
        // The switch is turned off first because setChecked only acts on a real change, so the
        // later setChecked(true) always fires even if it started on.
        geoflex.binding.powerSupplyThresholdSwitch.setChecked(false);
        geoflex.binding.powerSupplyThresholdInput.setText("");
        geoflex.binding.powerSupplyThresholdSwitch.setChecked(true); // on, with the threshold empty
        geoflex.binding.autoSetupButton.performClick();
        // Confirms the auto-setup dialog; the node answers it, and the test waits until the
        // progress bar is hidden before reading the dialog's title.
        geoflex.dialog.binding.positiveButton.performClick();
        Journey.waitFor(() -> !geoflex.dialog.binding.progressBar.isShown());
        assertEquals(settings.getString(R.string.autosetup_success), geoflex.dialog.binding.titleText.getText().toString());
    }
}
