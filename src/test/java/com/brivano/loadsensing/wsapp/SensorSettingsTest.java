package com.brivano.loadsensing.wsapp;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.models.ConfigValueModel;
import com.brivano.loadsensing.wsapp.ui.screens.baseadministrator.BaseAdministratorActivity;
import com.brivano.loadsensing.wsapp.ui.screens.baseadministrator.BaseAdministratorFragment;
import com.brivano.loadsensing.wsapp.ui.screens.main.MainActivity;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.SensorSettingsActivity;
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
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.vw.VWNode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import app.nodes.DigitalSensorNode;
import app.ui.gnss.GnssRalriNexFragment;
import app.nodes.Inc360AlarmNodeSim;
import app.nodes.VwNodeSim;
import dialogs.ConfirmationDialog;

/** Main's "Sensor settings" on the simulated nodes: a change is saved to the node and to a JSON file. */
@RunWith(RobolectricTestRunner.class)
public class SensorSettingsTest {

    private MainActivity main;

    @After
    public void forget() {
        Journey.forgetTheNode();
    }

    private SensorSettingsActivity open(NodeType type) {
        main = Journey.toMain(type);
        Journey.waitFor(() -> main.binding.mainMenuRecycler.getChildCount() > 0);
        main.binding.mainMenuRecycler.getChildAt(0).performClick();
        return Journey.next(main, SensorSettingsActivity.class);
    }

    private static void tapRow(SensorSettingsActivity settings, int row) {
        Journey.waitFor(() -> list(settings) != null && list(settings).findViewHolderForAdapterPosition(Math.max(row, 0)) != null);
        if (row >= 0) {
            list(settings).findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        Journey.idle();
    }

    private static RecyclerView list(SensorSettingsActivity settings) {
        SensorSettingsFragment fragment = (SensorSettingsFragment) settings.getSupportFragmentManager()
                .findFragmentById(R.id.fcv_sensor_settings);
        return fragment == null || fragment.binding == null ? null : fragment.binding.rvSensors;
    }

    @Test
    public void aChannelSavedReachesTheNodeAndTheJsonFile() {
        SensorSettingsActivity settings = open(NodeType.LS_G6_VW);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        shadowOf(settings.getApplication().getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(settings.getApplication().getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "1"), file);
        tapRow(settings, 0);
        VWChannelConfigurationFragment channel = (VWChannelConfigurationFragment) settings.getSupportFragmentManager()
                .findFragmentById(R.id.fcv_sensor_settings);
        channel.binding.tilCustomStart.getEditText().setText("8000");
        assertEquals("", channel.binding.tilCustomStart.getEditText().getText().toString());
        channel.binding.smStatus.performClick();
        assertEquals(settings.getString(R.string.save), settings.binding.btnTwo.getText().toString());
        settings.binding.btnTwo.performClick();
        tapRow(settings, 0);
        settings.binding.btnFour.performClick();
        Journey.waitFor(settings::isFinishing);

        assertFalse(((VwNodeSim) App.node).vwConfig.getEnabledChannelsMap().get(VWNode.ChannelId.CHANNEL_1));
        assertTrue(file.toString(), file.toString().contains("ConfigVW"));
        shadowOf(main).receiveResult(settings.getIntent(), shadowOf(settings).getResultCode(), null);
        ConfirmationDialog dialog = (ConfirmationDialog) ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.sensor_settings_applying_success), dialog.binding.descriptionText.getText().toString());
    }

    private static String alertTitle() {
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        return title.getText().toString();
    }

    private static <T> T shown(SensorSettingsActivity settings) {
        return (T) settings.getSupportFragmentManager().findFragmentById(R.id.fcv_sensor_settings);
    }

    private static void saveAndFinish(SensorSettingsActivity settings) {
        settings.binding.btnTwo.performClick();
        Journey.idle();
        tapRow(settings, -1);
        settings.binding.btnFour.performClick();
        Journey.waitFor(settings::isFinishing);
    }

    @Test
    public void theVwAdvancedSettingsTakeAMagnitudeOfThreeDecimalsAndSave() {
        SensorSettingsActivity settings = open(NodeType.LS_G6_VW);
        tapRow(settings, 5);
        VWAdvancedSettingsFragment advanced = shown(settings);
        EditText magnitude = advanced.binding.tilMagnitude.getEditText();
        magnitude.setText("12.56");
        magnitude.append("7");
        magnitude.append("8");
        assertEquals("12.567", magnitude.getText().toString());
        saveAndFinish(settings);
        assertEquals(RESULT_OK, shadowOf(settings).getResultCode());
        assertEquals(12.567f, ((ConfigValueModel) settings.viewModel.nodeSensorSettings.advancedConfig).value);
    }

    @Test
    public void anInc360AlarmAxisKeepsItsNameAndTheNodeHoldsItsThreshold() {
        SensorSettingsActivity settings = open(NodeType.LS_G6_INC360_ALARM);
        tapRow(settings, 1);
        INC360AlarmAxisConfigurationFragment axis = shown(settings);
        axis.binding.smAlarm.setChecked(true);
        axis.binding.tilMaxThreshold.getEditText().setText("45.25");
        axis.binding.tilMinThreshold.getEditText().setText("-10.5");
        settings.binding.btnTwo.performClick();
        Journey.idle();
        tapRow(settings, -1);
        assertEquals("Y", ((TextView) list(settings).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_sensor_name)).getText().toString());
        settings.binding.btnFour.performClick();
        Journey.waitFor(settings::isFinishing);
        Inc360AlarmConfig node = ((Inc360AlarmNodeSim) App.node).alarmConfig;
        assertEquals(45.25f, node.getAbsThresholdChMax().get(Inc360AlarmNode.Axis.AXIS_Y), 0f);
        assertEquals(-10.5f, node.getAbsThresholdChMin().get(Inc360AlarmNode.Axis.AXIS_Y), 0f);
    }

    private static DigManufacturersListFragment makes(SensorSettingsActivity settings) {
        Journey.waitFor(() -> settings.getSupportFragmentManager().findFragmentById(R.id.fcv_dig_sensor_settings) instanceof DigManufacturersListFragment);
        return (DigManufacturersListFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fcv_dig_sensor_settings);
    }

    @Test
    public void aDigMakeShowsItsScreenAndSaves() {
        SensorSettingsActivity settings = open(NodeType.LS_G6_DIG);
        DigManufacturersListFragment makes = makes(settings);
        List<String> names = makes.manufacturers.stream().map(make -> make.manufacturerName).collect(Collectors.toList());
        assertTrue(names.toString(), names.contains(settings.getString(R.string.manufacturer_generic_modbus)));
        makes.binding.manufacturersList.findViewHolderForAdapterPosition(names.indexOf(settings.getString(R.string.manufacturer_sisgeo))).itemView.performClick();
        Journey.idle();
        DigConfigurationFragment make = (DigConfigurationFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fcv_dig_sensor_settings);
        assertTrue(make.binding.tvManufacturerName.isShown());
        settings.binding.btnFour.performClick();
        Journey.waitFor(settings::isFinishing);
        assertEquals(DigNode.TypeOfSensor.SISGEO_V3, ((DigitalSensorNode) App.node).digSensorConfig.getTypeOfSensor());
    }

    @Test
    public void nextTakesTheGnssNodeToItsConfiguration() {
        SensorSettingsActivity settings = open(NodeType.LS_G7_GNSS);
        Journey.waitFor(() -> shown(settings) instanceof GnssRalriNexFragment);
        settings.binding.btnThree.performClick();
        Journey.waitFor(() -> shown(settings) instanceof GnssConfigurationFragment);
        assertTrue(((GnssConfigurationFragment) shown(settings)).binding.getRoot().isShown());
    }

    @Test
    public void theBaseAdministratorRefusesLatitude95AndSavesAValidBase() {
        main = Journey.toMain(NodeType.LS_G7_GNSS);
        Journey.waitFor(() -> main.binding.mainMenuRecycler.getChildCount() > 1);
        main.binding.mainMenuRecycler.getChildAt(1).performClick();
        BaseAdministratorActivity admin = Journey.next(main, BaseAdministratorActivity.class);
        BaseAdministratorFragment base = (BaseAdministratorFragment) admin.getSupportFragmentManager().findFragmentById(R.id.fcv_base_administrator);
        base.binding.tieBaseNodeId.setText("4711");
        base.binding.tieLatitude.setText("95");
        base.binding.tieLongitude.setText("2.1");
        base.binding.tieAltitude.setText("120");
        base.binding.tieAccuracy.setText("10");
        base.binding.tilRegion.getEditText().setText("EU868");
        assertEquals(admin.getString(R.string.latitude_input_error_msg), base.binding.tilLatitude.getError().toString());
        admin.mBinding.saveButton.performClick();
        assertEquals(admin.getString(R.string.data_with_errors), alertTitle());

        base.binding.tieLatitude.setText("45");
        admin.mBinding.saveButton.performClick();
        Journey.waitFor(() -> alertTitle().equals(admin.getString(R.string.new_base_created)));
    }

    @Test
    public void aGeoflexAutoSetupIsAnsweredByTheDigNode() {
        SensorSettingsActivity settings = open(NodeType.LS_G6_DIG);
        DigManufacturersListFragment makes = makes(settings);
        int row = IntStream.range(0, makes.manufacturers.size()).filter(i -> makes.manufacturers.get(i)
                .manufacturerViewConfiguration.get(0).typeOfSensor == DigNode.TypeOfSensor.DGSI_GEOFLEX).findFirst().getAsInt();
        makes.binding.manufacturersList.findViewHolderForAdapterPosition(row).itemView.performClick();
        Journey.idle();
        DigConfigurationFragment make = (DigConfigurationFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fcv_dig_sensor_settings);
        Journey.waitFor(() -> make.getChildFragmentManager().findFragmentById(R.id.flFragmentContainer) instanceof DigGeoflexConfigurationFragment);
        DigGeoflexConfigurationFragment geoflex = (DigGeoflexConfigurationFragment) make.getChildFragmentManager().findFragmentById(R.id.flFragmentContainer);
        geoflex.binding.autoSetupButton.performClick();
        geoflex.dialog.binding.positiveButton.performClick();
        Journey.waitFor(() -> !geoflex.dialog.binding.progressBar.isShown());
        assertEquals(settings.getString(R.string.autosetup_success), geoflex.dialog.binding.titleText.getText().toString());
    }
}
