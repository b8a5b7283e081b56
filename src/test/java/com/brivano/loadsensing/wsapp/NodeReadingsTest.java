package com.brivano.loadsensing.wsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.screens.main.MainActivity;
import com.brivano.loadsensing.wsapp.ui.screens.ralrinex.RalriNexActivity;
import com.brivano.loadsensing.wsapp.ui.screens.calibrationparam.CalibrationParametersActivity;
import com.brivano.loadsensing.wsapp.ui.screens.correctionscoveragetest.GnssCorrectionsCoverageTestActivity;
import com.brivano.loadsensing.wsapp.ui.screens.correctionscoveragetest.GnssCorrectionsCoverageTestPerformingFragment;
import com.brivano.loadsensing.wsapp.ui.screens.downloaddata.DownloadDataActivity;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.SensorSettingsActivity;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.SensorSettingsFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.inc360alarm.INC360AlarmAxisConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.laserpointingmode.JalnoTiaActivity;
import com.brivano.loadsensing.wsapp.ui.screens.laserpointingmode.JalnoTiaFragment;
import com.brivano.loadsensing.wsapp.ui.screens.laserpointingmode.LaserPointPerformingFragment;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.lasertil90.LaserTil90;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.stream.Collectors;

import app.csv.CsvFileWriter;
import app.meldador.CalibrationAxisParam;
import app.meldador.CalibrationMessage;
import app.meldador.NodeReadingMessage;
import app.nodes.AbstractFakeNode;
import calibrationparam.CalibrationParametersViewModel;
import app.ralrinex.RalriNexViewModel;
import ralrinex.RalriNexStage;

/**
 * Main's jobs that read the node: take a sample (also on an INC360 alarm axis), laser pointing, calibration, download data,
 * the GNSS corrections coverage test.
 */
// Tall enough for the whole main menu and the readings to be laid out.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class NodeReadingsTest {

    @After
    public void forget() {
        Journey.forgetTheNode();
    }

    @Test
    public void takeASampleShowsTheNodesReadingAndCancelWhileSampling() {
        MainActivity main = Journey.toMain(NodeType.LS_G6_VW);
        RalriNexActivity screen = MainScreenTest.open(main, R.string.take_a_sample, RalriNexActivity.class);
        screen.binding.actionButton.performClick();
        Journey.waitFor(() -> screen.viewModel.buttonType.getValue() == RalriNexStage.CANCEL_TAKE_A_SAMPLE);
        assertEquals(screen.getString(R.string.cancel), screen.binding.actionButton.getText().toString());

        Journey.waitFor(() -> screen.viewModel.buttonType.getValue() == RalriNexStage.CLOSE);
        NodeReadingMessage reading = ((AbstractFakeNode) App.node).lastReading;
        List<String> shown = screen.performingFragmentRef.get().readingAdapter.rows.stream()
                .map(row -> String.valueOf(row.value)).collect(Collectors.toList());
        assertEquals(reading.getReading().stream().flatMap(channel -> channel.values.stream())
                .map(String::valueOf).collect(Collectors.toList()), shown);
        assertTrue(MainScreenTest.texts(screen.binding.getRoot())
                .contains(RalriNexViewModel.TIMESTAMP_FORMATTER.format(reading.getTime())));
    }

    @Test
    public void theGnssCorrectionsCoverageTestEndsOnItsResultPanel() {
        MainActivity main = Journey.toMain(NodeType.LS_G7_GNSS);
        Journey.idle();
        assertTrue(MainScreenTest.tap(main.binding.getRoot(), main.getString(R.string.gnss_corretions_coverage_test)));
        ActivityController<GnssCorrectionsCoverageTestActivity> controller =
                Journey.nextController(main, GnssCorrectionsCoverageTestActivity.class);
        GnssCorrectionsCoverageTestActivity screen = controller.get();
        screen.binding.firstButton.performClick(); // Perform test
        Journey.waitFor(() -> MainScreenTest.shown(screen, R.id.fcv_corrections_coverage_test) instanceof GnssCorrectionsCoverageTestPerformingFragment);
        GnssCorrectionsCoverageTestPerformingFragment performing = MainScreenTest.shown(screen, R.id.fcv_corrections_coverage_test);
        Journey.waitFor(() -> performing.binding.llcCoveragePartialResults.isShown());
        // the simulated node hears no GNSS corrections
        assertEquals(screen.getString(R.string.error_gnss_corrections_no_response), performing.binding.tvErrorReceivedValue.getText().toString());
        assertEquals(screen.getString(R.string.close), screen.binding.firstButton.getText().toString());

        // Rotated, the screen shows the same result at once and runs no second test.
        GnssCorrectionsCoverageTestActivity rotated = controller.recreate().get();
        GnssCorrectionsCoverageTestPerformingFragment shown = (GnssCorrectionsCoverageTestPerformingFragment)
                rotated.getSupportFragmentManager().findFragmentById(R.id.fcv_corrections_coverage_test);
        assertEquals(View.VISIBLE, shown.binding.llcCoveragePartialResults.getVisibility());
        assertEquals(screen.getString(R.string.error_gnss_corrections_no_response), shown.binding.tvErrorReceivedValue.getText().toString());
        assertEquals(screen.getString(R.string.close), rotated.binding.firstButton.getText().toString());
    }

    @Test
    public void aSampleOnAnInc360AlarmAxisOpensTheOffsetDialog() {
        MainActivity main = Journey.toMain(NodeType.LS_G6_INC360_ALARM);
        SensorSettingsActivity settings = MainScreenTest.open(main, R.string.sensor_settings, SensorSettingsActivity.class);
        Journey.waitFor(() -> MainScreenTest.shown(settings, R.id.fcv_sensor_settings) instanceof SensorSettingsFragment
                && ((SensorSettingsFragment) MainScreenTest.shown(settings, R.id.fcv_sensor_settings)).binding.rvSensors.getChildCount() > 2);
        RecyclerView axes = ((SensorSettingsFragment) MainScreenTest.shown(settings, R.id.fcv_sensor_settings)).binding.rvSensors;
        axes.findViewHolderForAdapterPosition(2).itemView.performClick();
        INC360AlarmAxisConfigurationFragment axis = MainScreenTest.shown(settings, R.id.fcv_sensor_settings);
        axis.binding.smAlarm.setChecked(true);
        axis.binding.tilMaxThreshold.getEditText().setText("80");
        axis.binding.tilMinThreshold.getEditText().setText("-80");
        settings.binding.btnFive.performClick();
        Journey.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // a minus sign typed first is no number yet
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_lower_offset_value)).setText("-");
        String z = ((AbstractFakeNode) App.node).lastReading.getReading().stream().flatMap(channel -> channel.values.stream())
                .filter(value -> value.label.equals("Z")).findFirst().get().value;
        assertEquals(settings.getString(R.string.axis_reading, "Z", z),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_axis_reading)).getText().toString());
    }

    @Test
    public void laserPointingRunsOnTheTil90Node() {
        MainActivity main = Journey.toMain(NodeType.LS_G6_LASER_TIL90);
        JalnoTiaActivity screen = MainScreenTest.open(main, R.string.laser_pointing_mode, JalnoTiaActivity.class);
        JalnoTiaFragment pointing = MainScreenTest.shown(screen, R.id.fcv_laser_pointing);
        pointing.binding.setPointingButton.performClick();
        Journey.waitFor(() -> MainScreenTest.shown(screen, R.id.fcv_laser_pointing) instanceof LaserPointPerformingFragment);
    }

    @Test
    public void calibrationParametersShowTheNodesCalibration() {
        MainActivity main = Journey.toMain(NodeType.LS_G6_LASER_TIL90);
        CalibrationParametersActivity screen = MainScreenTest.open(main, R.string.calibration_parameters,
                CalibrationParametersActivity.class);
        CalibrationMessage calibration = ((LaserTil90) App.node).requestCalibration().blockingGet();
        Journey.waitFor(() -> screen.binding.timeText.getText().length() > 0);
        assertEquals(CalibrationParametersViewModel.timeFormatter.format(calibration.calTimeUTC),
                screen.binding.timeText.getText().toString());
        assertTrue(MainScreenTest.texts(screen.binding.coefficientsList).contains(
                String.valueOf(calibration.getCalibrationParam().get(CalibrationAxisParam.AXIS_Z_OFFSET))));
    }

    @Test
    public void downloadDataWritesTheNodesDataAsCsv() throws Exception {
        MainActivity main = Journey.toMain(NodeType.LS_G6_VW);
        DownloadDataActivity screen = MainScreenTest.open(main, R.string.download_data, DownloadDataActivity.class);
        // The days as the date picker gives them: today, UTC midnight.
        long today = LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        screen.viewModel.fromDateLiveData.setValue(today);
        screen.viewModel.toDateLiveData.setValue(today);
        ZoneId zone = ZoneId.of("Asia/Kolkata");
        screen.viewModel.zoneLiveData.setValue(zone);
        screen.binding.startButton.performClick();
        Journey.waitFor(() -> screen.viewModel.downloadResultLiveData.getValue() != null);
        String readings = screen.viewModel.downloadResultLiveData.getValue().content.stream()
                .filter(name -> name.endsWith("-readings.csv")).findFirst().get();
        List<String> lines = Files.readAllLines(new File(CsvFileWriter.getFolder(screen), readings).toPath());
        assertEquals("\"Node ID\",\"" + App.nodeId + "\"", lines.get(0));
        assertTrue(lines.get(9).startsWith("\"Date-and-time\",\"AtmPressure-" + App.nodeId + "-in-mbar\""));
        String pressure = ((AbstractFakeNode) App.node).getFakeReading().getReading().get(0).values.get(0).value;
        assertTrue(lines.get(10).contains(",\"" + pressure.split(" ")[0] + "\","));
        // the download time is told in the file's zone
        String downloaded = lines.stream().filter(line -> line.startsWith("\"Download time\"")).findFirst().get().split("\",\"")[1];
        LocalDateTime at = LocalDateTime.parse(downloaded.replace("\"", ""), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        assertTrue(Duration.between(at, LocalDateTime.now(zone)).abs().toMinutes() < 5);
    }
}
