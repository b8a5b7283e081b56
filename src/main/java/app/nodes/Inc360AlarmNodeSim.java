/*
 * Simulates an Inc360 alarm node whose only state is one Inc360AlarmConfig. Every constructor sets
 * it to defaults, and either sendSensorConfig or sendChannelConfigMessage can replace it.
 * requestChannelConfig turns the current config into a channel message through MessageFactory, and
 * requestSensorConfig builds on that message, so both requests reflect the most recent send.
 * Readings, calibration data and the default radio config are produced fresh on each call.
 */
package app.nodes;

import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.config.radios.RadioConfig;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.inc360alarm.Inc360Alarm;
import com.brivano.ls.lib.nodes.inc360alarm.Inc360AlarmConfig;
import com.brivano.ls.lib.nodes.inc360alarm.SensorConfigInc360Alarm;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import app.meldador.CalibrationMessage;
import app.meldador.Inc360AlarmChMessage;
import app.meldador.ReadingPayload;

import app.simulator.FakeInc360AlarmNode;
import app.simulator.MessageFactory;

public final class Inc360AlarmNodeSim extends AbstractFakeNode implements Inc360Alarm {  // NOPMD

    /**
     * Read by requestChannelConfig and, through it, by requestSensorConfig. It is non-null after
     * construction unless a send passes null.
     */
    public Inc360AlarmConfig alarmConfig;

    public Inc360AlarmNodeSim() {
        super(80);
        initAlarmConfig();
    }

    /**
     * Public constructor.
     *
     * @param shortNodeId the short node id.
     * @param rssi        Received Signal Strength Indication.
     */
    public Inc360AlarmNodeSim(final int shortNodeId, final long rssi) {
        super(80, shortNodeId, rssi);
        initAlarmConfig();
    }

    /**
     * Public constructor.
     *
     * @param shortNodeId the short node id.
     */
    public Inc360AlarmNodeSim(final int shortNodeId) {
        super(80, shortNodeId, shortNodeId);
        initAlarmConfig();
    }

    /**
     * Each builder call takes one value per channel, in the same order. Data is enabled on all
     * three channels, and absolute thresholds on the first and third with their max and min
     * limits. The middle channel's threshold is off, with zero limits.
     */
    private void initAlarmConfig() {
        this.alarmConfig = new Inc360AlarmConfig.Inc360AlarmConfigBuilder()
                .withDataChEn(true, true, true)
                .withAbsThresholdChEn(true, false, true)
                .withAbsThresholdChMax(12.15f, 0.0f, 13.22f)
                .withAbsThresholdChMin(-5.72f, 0.0f, -4.43f).build();
    }

    @Override
    public String getSensorConfigName() {
        return "ConfigTil90E";
    }

    @Override
    public NodeType getNodeType() {
        return NodeType.LS_G6_INC360_ALARM;
    }

    @Override
    public ReadingPayload getFakeReading() {
        return new FakeInc360AlarmNode((int) nodeId, prCode);
    }

    @Override
    public RadioConfig getDefaultRadioConfig(RadioRegionsConfigs.RadioRegion region) {
        // Builds a new RadioConfig on every call for the given region, with slot time 15,
        // spreading factor 7 and addressing disabled.
        return new RadioConfig.RadioConfigBuilder(region)
                .withSlotTime(15)
                .withSpreadingFactor(7)
                .hasAddrEnabled(false)
                .build();
    }

    @Override
    public Maybe<Integer> getMaxSecondsTakeReading() {
        return Maybe.just(10);
    }

    @Override
    public Maybe<Integer> getMinSamplingRateStandalone() {
        return Maybe.just((int) 10);
    }

    @Override
    public Completable sendSensorConfig(SensorConfig sensorConfig) {
        // Throws ClassCastException unless the config is a SensorConfigInc360Alarm.
        return sendSensorConfig((SensorConfigInc360Alarm) sensorConfig);
    }

    @Override
    public Completable sendSensorConfig(SensorConfigInc360Alarm sensorConfig) {
        // Keeps only the alarm part of the sensor config. This method and sendChannelConfigMessage
        // write the same field, so whichever runs last wins.
        this.alarmConfig = sensorConfig.getAlarmConfig();
        return Completable.complete();
    }

    @Override
    public Maybe<SensorConfigInc360Alarm> requestSensorConfig() {
        // Starts from the channel message for the current alarmConfig and passes it through two
        // SensorConfigMapper stages, built with 5 and then 6. An empty channel Maybe would leave
        // the result empty, but here it always holds a value.
        return requestChannelConfig()
                .map(new SensorConfigMapper(5))
                .map(new SensorConfigMapper(6));
    }

    @Override
    public Maybe<CalibrationMessage> requestCalibration() {
        // A new MessageFactory is created on each call from the node id and pr code. The
        // calibration message does not depend on alarmConfig.
        return Maybe.just(new MessageFactory((int) nodeId, prCode)
                .getOutInc360CalibrationMessage());
    }

    @Override
    public Maybe<Inc360AlarmChMessage> requestChannelConfig() {
        return Maybe.just(new MessageFactory((int) nodeId, prCode)
                .getOutInc360AlarmChMessage(alarmConfig));
    }

    @Override
    public Completable sendChannelConfigMessage(Inc360AlarmConfig config) {
        this.alarmConfig = config;
        return Completable.complete();
    }

    @Override
    public Maybe<Boolean> showDialogAfterUpdatedFirmware() {
        return Maybe.just(false);
    }

}
