package com.brivano.ls.lib.nodes.pnode;

import com.brivano.ls.lib.nodes.BaseNode;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.dynamic.DynamicResultMapper;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.meldador.ChannelDataSource;
import app.meldador.NodeMessage;
import app.meldador.PicoConfigMessage;
import app.meldador.ResponseMessage;
import app.meldador.ResultCode;
import app.message.ConfigType;

/**
 * Node for NodeType.LS_G6_PICO: three channels read as ChannelDataSource data; it sends and
 * requests its channel config. A reading waits for the longest channel warmup.
 */
public class PicoNode extends BaseNode<SensorConfigPico> {

    private static final NodeType nodeType = NodeType.LS_G6_PICO;
    private static final int MAX_TAKE_READING_TIME_SEC = 10;
    private static final int MIN_SAMPLING_RATE_TIME_SEC = 30;

    /**
     * A channel reading: the channel's input type, the raw value and the processed value.
     */
    public static class Channel {
        private final InputType inType;
        private final int rawData;
        private final double processedValue;

        public Channel(InputType inType, int rawData, double processedValue) {
            this.inType = inType;
            this.rawData = rawData;
            this.processedValue = processedValue;
        }

        public final InputType getInType() {
            return inType;
        }

        public final int getRawData() {
            return rawData;
        }

        public final double getProcessedValue() {
            return processedValue;
        }
    }

    /**
     * Input types: the code the node uses, a label, the unit and the decimals of a value.
     */
    public enum InputType {
        FULL_WHEATSTONE_BRIDGE(0, "Full Wheatstone bridge", "mV/V", 4),
        POTENTIOMETER(1, "Potentiometer", "V/V", 4),
        VOLT_SINGLE(2, "Voltage single ended", "V", 4),
        THERMISTOR(3, "Thermistor", "°C", 2),
        PULSE_COUNTER(4, "Pulse counter", "", 0);

        private final int inType;
        private final String label;
        private final String units;
        private final int decimals;

        InputType(int inType, String label, String units, int decimals) {
            this.inType = inType;
            this.label = label;
            this.units = units;
            this.decimals = decimals;
        }

        public final int getInType() {
            return inType;
        }

        public final String getLabel() {
            return label;
        }

        public final String getUnits() {
            return units;
        }

        public final int getDecimals() {
            return decimals;
        }

        /**
         * Whether the sensor is powered for a warmup time before a reading: the excited inputs
         * (bridge, potentiometer, voltage) are; the thermistor and the pulse counter are not.
         * (Guess, after the analog node's input table, where the thermistor takes no warmup.)
         */
        public final boolean hasWarmup() {
            return this != THERMISTOR && this != PULSE_COUNTER;
        }

        /**
         * Null for an unknown code.
         */
        public static InputType getType(int inType) {
            for (InputType inputType : values()) {
                if (inputType.inType == inType) {
                    return inputType;
                }
            }
            return null;
        }

        /**
         * Null when no input type has the label.
         */
        public static InputType getInputTypeByInputText(String label) {
            for (InputType inputType : values()) {
                if (inputType.label.equals(label)) {
                    return inputType;
                }
            }
            return null;
        }
    }

    /**
     * Channel 1 takes a chosen input type; channel 2 is a thermistor and channel 3 a pulse
     * counter.
     */
    public enum ChannelId {
        CHANNEL_1("Ch1", Arrays.asList(InputType.FULL_WHEATSTONE_BRIDGE, InputType.POTENTIOMETER, InputType.VOLT_SINGLE)),
        CHANNEL_2("Ch2", Collections.singletonList(InputType.THERMISTOR)),
        CHANNEL_3("Ch3", Collections.singletonList(InputType.PULSE_COUNTER));

        private final String label;
        private final List<InputType> inputTypes;

        ChannelId(String label, List<InputType> inputTypes) {
            this.label = label;
            this.inputTypes = inputTypes;
        }

        public final String getLabel() {
            return label;
        }

        public final List<InputType> getInputTypes() {
            return inputTypes;
        }

        /**
         * Null when no channel has the label.
         */
        public static ChannelId getChannelIdByLabel(String label) {
            for (ChannelId channelId : values()) {
                if (channelId.label.equals(label)) {
                    return channelId;
                }
            }
            return null;
        }
    }

    public PicoNode(int prCode, long nodeId) {
        super(ChannelDataSource.class, prCode, nodeId);
    }

    public static SensorConfigPico fromPicoConfig(PicoConfig picoConfig) {
        return new SensorConfigPico(picoConfig);
    }

    /**
     * The config of the channel an entry of the enabled-channels map names.
     */
    public static PicoConfig.PicoChannelConfig mapChannelEntry(PicoConfig picoConfig, Map.Entry entry) {
        return picoConfig.getChannelConfigMap().get(entry.getKey());
    }

    /**
     * The standalone minimum sampling rate for a reading time in seconds.
     */
    public static Integer mapIntegerReply(Integer takeReadingSec) {
        return Math.max(MIN_SAMPLING_RATE_TIME_SEC, takeReadingSec);
    }

    /**
     * The reading time in seconds for the longest warmup in milliseconds.
     */
    public static Integer mapIntegerValue(Integer maxWarmupMs) {
        return MAX_TAKE_READING_TIME_SEC + (int) Math.ceil(maxWarmupMs / 1000.0);
    }

    private static Integer getMaxWarmupMs(PicoConfig picoConfig) {
        int maxWarmupMs = 0;
        for (PicoConfig.PicoChannelConfig channelConfig : picoConfig.getChannelConfigMap().values()) {
            maxWarmupMs = Math.max(maxWarmupMs, channelConfig.getSensorWarmupMs());
        }
        return maxWarmupMs;
    }

    @Override
    public final NodeType getNodeType() {
        return nodeType;
    }

    @Override
    public final String getSensorConfigName() {
        return SensorConfigPico.CONFIG_NAME;
    }

    /**
     * Reads the config for the warmups; without one, the plain reading time.
     */
    @Override
    public final Maybe<Integer> getMaxSecondsTakeReading() {
        return requestSensorConfig()
                .map(new DynamicResultMapper(15))
                .map(picoConfig -> getMaxWarmupMs((PicoConfig) picoConfig))
                .map(new DynamicResultMapper(18))
                .cast(Integer.class)
                .defaultIfEmpty(MAX_TAKE_READING_TIME_SEC)
                .toMaybe();
    }

    @Override
    public final Maybe<Integer> getMinSamplingRateStandalone() {
        return getMaxSecondsTakeReading().map(new DynamicResultMapper(17)).cast(Integer.class);
    }

    @Override
    public final Maybe<SensorConfigPico> requestSensorConfig() {
        return requestConfig(PicoConfigMessage.class, ConfigType.PICO_CONFIG)
                .map(new DynamicResultMapper(14))
                .cast(SensorConfigPico.class);
    }

    @Override
    public final Completable sendSensorConfig(SensorConfigPico sensorConfig) {
        return getMessageManagerInstance()
                .sendAndGet(new app.message.PicoConfigMessage(sensorConfig.getPicoConfig()), validatorFor(ResponseMessage.class))
                .flatMapCompletable(msg -> isResponseMessageWithCodeCompletable((NodeMessage) msg, ResultCode.OK));
    }
}
