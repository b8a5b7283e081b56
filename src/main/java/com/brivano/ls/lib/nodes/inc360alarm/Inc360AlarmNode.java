/*
 * Implements the INC360 alarm node on top of BaseNode, with readings typed as ReadingPayload. The
 * sensor config is read by fetching the alarm channel config with
 * ConfigType.INC360_ALARM_CH_CONFIG and passing it through two mapper steps into a
 * SensorConfigInc360Alarm. Writing unwraps the alarm config and hands it to
 * sendChannelConfigMessage. Calibration uses ConfigType.INC360_CALIBRATION.
 */
package com.brivano.ls.lib.nodes.inc360alarm;

import com.brivano.ls.lib.exceptions.LsNotImplemented;
import com.brivano.ls.lib.nodes.BaseNode;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.dynamic.DynamicResultMapper;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import app.meldador.CalibrationMessage;
import app.meldador.Inc360AlarmChMessage;
import app.meldador.ReadingPayload;
import app.message.ConfigType;

/**
 * Node for NodeType.LS_G6_INC360_ALARM: reads ReadingPayload data, requests its alarm channel
 * config and its calibration.
 */
public class Inc360AlarmNode extends BaseNode<SensorConfigInc360Alarm> implements Inc360Alarm {

    private static final NodeType nodeType = NodeType.LS_G6_INC360_ALARM;
    private static final int MAX_TAKE_READING_TIME_SEC = 10;
    private static final int MIN_SAMPLING_RATE_TIME_SEC = 10;

    /**
     * These axes key every map of Inc360AlarmConfig, and each label is the bare axis letter.
     */
    public enum Axis {
        AXIS_X("X"),
        AXIS_Y("Y"),
        AXIS_Z("Z");

        private final String label;

        Axis(String label) {
            this.label = label;
        }

        public final String getLabel() {
            return label;
        }
    }

    public Inc360AlarmNode(int prCode, long nodeId) {
        super(ReadingPayload.class, prCode, nodeId);
    }

    @Override
    public final NodeType getNodeType() {
        return nodeType;
    }

    @Override
    public final String getSensorConfigName() {
        return SensorConfigInc360Alarm.CONFIG_NAME;
    }

    @Override
    public final Maybe<Integer> getMaxSecondsTakeReading() {
        return Maybe.just(MAX_TAKE_READING_TIME_SEC);
    }

    @Override
    public final Maybe<Integer> getMinSamplingRateStandalone() {
        return Maybe.just(MIN_SAMPLING_RATE_TIME_SEC);
    }

    @Override
    public final Maybe<SensorConfigInc360Alarm> requestSensorConfig() {
        // Mapper steps 11 then 12 run on the Inc360AlarmChMessage. An empty reply gives an empty
        // result, and a final value of any other type ends the Maybe with a ClassCastException
        // error.
        return requestChannelConfig()
                .map(new DynamicResultMapper(11))
                .map(new DynamicResultMapper(12))
                .cast(SensorConfigInc360Alarm.class);
    }

    @Override
    public final Completable sendSensorConfig(SensorConfigInc360Alarm sensorConfig) {
        // Calls getAlarmConfig on the argument, so a null sensorConfig throws NullPointerException
        // right here rather than producing an error Completable. Otherwise the result fails with
        // LsNotImplemented, as sendChannelConfigMessage always does.
        return sendChannelConfigMessage(sensorConfig.getAlarmConfig());
    }

    @Override
    public final Maybe<Inc360AlarmChMessage> requestChannelConfig() {
        return requestConfig(Inc360AlarmChMessage.class, ConfigType.INC360_ALARM_CH_CONFIG);
    }

    /**
     * The app holds no down message for the alarm channel config: this signals LsNotImplemented.
     */
    @Override
    public final Completable sendChannelConfigMessage(Inc360AlarmConfig config) {
        return Completable.error(new LsNotImplemented("No alarm channel config message for node " + nodeId, 0));
    }

    @Override
    public final Maybe<CalibrationMessage> requestCalibration() {
        return requestConfig(CalibrationMessage.class, ConfigType.INC360_CALIBRATION);
    }
}
