package com.brivano.ls.lib.nodes.analog;

import com.brivano.ls.lib.nodes.BaseNode;
import com.brivano.ls.lib.nodes.NodeType;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.Arrays;

import app.meldador.NodeMessage;
import app.meldador.OutAnalogCfgMessage;
import app.meldador.OutFrameReadingSipiMessage;
import app.meldador.OutReadingVoltMessage;
import app.meldador.ResponseMessage;
import app.meldador.ResultCode;
import app.message.ConfigType;
import app.message.DravoLioMessage;
import app.sensor.settings.NodeRequestMapper;

/**
 * Node for NodeType.LS_G6_ANALOG4: four volt channels read as OutReadingVoltMessage data, or a
 * chain of SIPI sensors on channel 1 read as OutFrameReadingSipiMessage frames. It sends and
 * requests its analog config.
 *
 * It does not implement Analog: that interface extends the raw NodeGenerics, which BaseNode
 * already implements for SensorConfigAnalog.
 */
public class AnalogNode extends BaseNode<SensorConfigAnalog> {

    private static final NodeType nodeType = NodeType.LS_G6_ANALOG4;
    private static final int MAX_TAKE_READING_TIME_SEC = 10;
    private static final int MIN_SAMPLING_RATE_TIME_SEC = 10;

    public enum ChannelId {
        CHANNEL_1("Ch1"),
        CHANNEL_2("Ch2"),
        CHANNEL_3("Ch3"),
        CHANNEL_4("Ch4");

        private final String label;

        ChannelId(String label) {
            this.label = label;
        }

        public final String getLabel() {
            return label;
        }
    }

    /**
     * Input types: the code is the type's position in the list, as the settings screen picks it.
     * Each has a label, the unit and decimals of its values, whether it takes a warmup and whether
     * its output power supply can be chosen.
     */
    public enum InputType {
        VOLTAGE(0, "Voltage", "V", 4, true, true),
        CURRENT(1, "Current", "mA", 4, true, true),
        GAUGE(2, "Gauge", "mV/V", 4, true, false),
        THERMISTOR(3, "Thermistor", "Ω", 1, false, false),
        PTC(4, "PTC", "Ω", 1, false, false),
        POTENTIOMETER(5, "Potentiometer", "V/V", 4, true, false);

        private final int inType;
        private final String label;
        private final String units;
        private final int decimals;
        private final boolean warmup;
        private final boolean confPowerSupplyConfigurable;

        InputType(int inType, String label, String units, int decimals, boolean warmup, boolean confPowerSupplyConfigurable) {
            this.inType = inType;
            this.label = label;
            this.units = units;
            this.decimals = decimals;
            this.warmup = warmup;
            this.confPowerSupplyConfigurable = confPowerSupplyConfigurable;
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

        public final boolean isWarmup() {
            return warmup;
        }

        public final boolean isConfPowerSupplyConfigurable() {
            return confPowerSupplyConfigurable;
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
    }

    public enum Mode {
        MODE_VOLT(0),
        MODE_SIPI(1);

        private final int code;

        Mode(int code) {
            this.code = code;
        }

        public final int getCode() {
            return code;
        }

        /**
         * Null for an unknown code.
         */
        public static Mode getByCode(int code) {
            return Arrays.stream(values()).filter(mode -> matchesValue(code, mode)).findFirst().orElse(null);
        }

        public static boolean matchesValue(int code, Mode mode) {
            return mode.code == code;
        }
    }

    /**
     * The power a channel gives its sensor.
     */
    public enum OutputPwrSupply {
        _0V(0, "0 V"),
        _12V(1, "12 V");

        private final int code;
        private final String label;

        OutputPwrSupply(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public final int getCode() {
            return code;
        }

        public final String getLabel() {
            return label;
        }

        /**
         * Null for an unknown code.
         */
        public static OutputPwrSupply getByCode(int code) {
            for (OutputPwrSupply outputPwrSupply : values()) {
                if (outputPwrSupply.code == code) {
                    return outputPwrSupply;
                }
            }
            return null;
        }

        /**
         * Null outside the list.
         */
        public static OutputPwrSupply getByIdx(int idx) {
            return idx >= 0 && idx < values().length ? values()[idx] : null;
        }
    }

    public enum SipiSensorType {
        UNIAXIAL(0, "Uniaxial"),
        BIAXIAL(1, "Biaxial");

        private final int code;
        private final String label;

        SipiSensorType(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public final int getCode() {
            return code;
        }

        public final String getLabel() {
            return label;
        }

        /**
         * Null for an unknown code.
         */
        public static SipiSensorType getSensorType(int code) {
            for (SipiSensorType sipiSensorType : values()) {
                if (sipiSensorType.code == code) {
                    return sipiSensorType;
                }
            }
            return null;
        }
    }

    /**
     * A volt channel reading: the input type, the raw count and the value in the type's unit.
     */
    public static class Channel {
        private final InputType inType;
        private final int counts;
        private final double processedValue;

        public Channel(InputType inType, int counts, double processedValue) {
            this.inType = inType;
            this.counts = counts;
            this.processedValue = processedValue;
        }

        public final InputType getInType() {
            return inType;
        }

        public final int getCounts() {
            return counts;
        }

        public final double getProcessedValue() {
            return processedValue;
        }
    }

    /**
     * A SIPI sensor reading: axis A, axis B (null unless biaxial) and temperature.
     */
    public static class SipiSensor {
        private final Double aAxis;
        private final Double bAxis;
        private final Double temperature;

        public SipiSensor(Double aAxis, Double temperature, Double bAxis) {
            this.aAxis = aAxis;
            this.temperature = temperature;
            this.bAxis = bAxis;
        }

        public final Double getAAxis() {
            return aAxis;
        }

        public final Double getBAxis() {
            return bAxis;
        }

        public final Double getTemperature() {
            return temperature;
        }
    }

    public AnalogNode(int prCode, long nodeId) {
        super(Arrays.asList(OutReadingVoltMessage.class, OutFrameReadingSipiMessage.class), prCode, nodeId);
    }

    /**
     * The volt config of an analog config reply; null in SIPI mode.
     */
    public static VoltConfig toDravoLio(OutAnalogCfgMessage msg) {
        return msg.getVoltConfig();
    }

    /**
     * The SIPI config of an analog config reply; null in volt mode.
     */
    public static SipiConfig toAnalogParameters(OutAnalogCfgMessage msg) {
        return msg.getSipiConfig();
    }

    @Override
    public final NodeType getNodeType() {
        return nodeType;
    }

    @Override
    public final String getSensorConfigName() {
        return SensorConfigAnalog.CONFIG_NAME;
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
    public final Maybe<SensorConfigAnalog> requestSensorConfig() {
        return requestConfig(OutAnalogCfgMessage.class, ConfigType.ANALOG_CONFIG)
                .map(new NodeRequestMapper(24))
                .cast(SensorConfigAnalog.class);
    }

    @Override
    public final Completable sendSensorConfig(SensorConfigAnalog sensorConfig) {
        return getMessageManagerInstance()
                .sendAndGet(new DravoLioMessage(sensorConfig.getVoltConfig(), sensorConfig.getSipiConfig()),
                        validatorFor(ResponseMessage.class))
                .flatMapCompletable(msg -> isResponseMessageWithCodeCompletable((NodeMessage) msg, ResultCode.OK));
    }
}
