/*
 * Talks to a vibrating wire node through the message manager from BaseNode. It passes
 * VWReadingMessage and VWMagnitudeMessage to BaseNode and reports fixed timing values. The config
 * moves in two parts: requestSensorConfig asks for the channel config, then for the threshold, and
 * merges the two. sendSensorConfig sends the channel config first and sends the threshold only
 * after that step completes without error. requestMagnitudeData asks for one raw sample and waits
 * for a magnitude reply.
 */
package com.brivano.ls.lib.nodes.vw;

import com.brivano.ls.lib.nodes.BaseNode;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.dynamic.DynamicResultMapper;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.Arrays;

import app.meldador.NodeMessage;
import app.meldador.VWMagnitudeMessage;
import app.meldador.VWReadingMessage;
import app.meldador.VwConfigMessage;
import app.meldador.VwThresholdMessage;
import app.message.ConfigType;
import app.message.GetRawSampleNowMessage;
import app.message.VWConfigMessage;
import app.message.VWThresholdMessage;

/**
 * Node for NodeType.LS_G6_VW: reads VWReadingMessage data, sends and requests its channel config
 * with its magnitude threshold and takes magnitude readings.
 */
public class VWNode extends BaseNode<VWConfig> implements VW {

    private static final NodeType nodeType = NodeType.LS_G6_VW;
    /**
     * Also used as the reply timeout of requestMagnitudeData, as 15 × 1000 = 15000 ms.
     */
    private static final int MAX_TAKE_READING_TIME_SEC = 15;
    private static final int MIN_SAMPLING_RATE_TIME_SEC = 30;
    /** One raw sample gives one magnitude reading per channel. */
    private static final int MAGNITUDE_SAMPLES = 1;

    /**
     * A channel reading: frequency in Hz and thermistor temperature.
     */
    public static class Channel {
        private final double freq;
        private final double thermistor;

        public Channel(double freq, double thermistor) {
            this.freq = freq;
            this.thermistor = thermistor;
        }

        public final double getFreq() {
            return freq;
        }

        public final double getThermistor() {
            return thermistor;
        }

        /**
         * Returns the same value as getThermistor.
         */
        public final double getTemp() {
            return thermistor;
        }
    }

    /**
     * A channel magnitude reading: frequency in Hz and signal magnitude.
     */
    public static class MagnitudeChannel {
        private final double frequency;
        private final float magnitude;

        public MagnitudeChannel(double frequency, float magnitude) {
            this.frequency = frequency;
            this.magnitude = magnitude;
        }

        public final double getFrequency() {
            return frequency;
        }

        public final float getMagnitude() {
            return magnitude;
        }
    }

    /**
     * Channel ids as the node numbers them, from 0.
     */
    public enum ChannelId {
        CHANNEL_1("CH1"),
        CHANNEL_2("CH2"),
        CHANNEL_3("CH3"),
        CHANNEL_4("CH4"),
        CHANNEL_5("CH5");

        private final String label;

        ChannelId(String label) {
            this.label = label;
        }

        public final String getLabel() {
            return label;
        }

        /**
         * Null for an id with no channel.
         */
        public static ChannelId getChannelId(int id) {
            // Maps the node's index to a constant by position: 0 gives CHANNEL_1 and 4 gives
            // CHANNEL_5, while -1 or 5 give null. Reordering the constants changes this mapping.
            return id >= 0 && id < values().length ? values()[id] : null;
        }
    }

    /**
     * Excitation sweeps: a code on the wire, a label and the start and end frequencies in Hz.
     * SWEEP_CUSTOM takes its frequencies and duration from the config.
     */
    public enum Sweep {
        SWEEP_A(0, "A", 400, 1200),
        SWEEP_B(1, "B", 1000, 2000),
        SWEEP_C(2, "C", 1400, 3500),
        SWEEP_D(3, "D", 2800, 4500),
        /**
         * The zero frequencies are placeholders here; a custom sweep takes its real values from
         * the custom fields of VWConfig.
         */
        SWEEP_CUSTOM(4, "Custom", 0, 0);

        private final int code;
        private final String label;
        private final int startFreq;
        private final int endFreq;

        Sweep(int code, String label, int startFreq, int endFreq) {
            this.code = code;
            this.label = label;
            this.startFreq = startFreq;
            this.endFreq = endFreq;
        }

        public final int getCode() {
            return code;
        }

        public final String getLabel() {
            return label;
        }

        public final int getStartFreq() {
            return startFreq;
        }

        public final int getEndFreq() {
            return endFreq;
        }

        public static Sweep getSweepWithIdx(int idx) {
            // Looks up by position, not by code, so the result matches the code only while each
            // constant's code equals its ordinal (0 to 4). An idx outside 0..4 throws
            // ArrayIndexOutOfBoundsException.
            return values()[idx];
        }

        public static boolean matchesValue(int code, Sweep sweep) {
            // Compares the code only: matchesValue(2, SWEEP_C) is true and matchesValue(2,
            // SWEEP_B) is false.
            return sweep.code == code;
        }
    }

    public VWNode(int prCode, long nodeId) {
        // Passes both message classes to BaseNode: one for channel readings and one for magnitude
        // replies.
        super(Arrays.asList(VWReadingMessage.class, VWMagnitudeMessage.class), prCode, nodeId);
    }

    /**
     * The config a VW config reply carries.
     */
    public static VWConfig fromNodeMessage(NodeMessage msg) {
        // The cast is not checked, so any other NodeMessage type throws ClassCastException; the
        // message's vwConfig field comes back as it is, null included.
        return ((VwConfigMessage) msg).vwConfig;
    }

    @Override
    public final NodeType getNodeType() {
        return nodeType;
    }

    @Override
    public final String getSensorConfigName() {
        return VWConfig.CONFIG_NAME;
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
    public final Maybe<VWConfig> requestSensorConfig() {
        // The threshold request starts only after the channel config has been emitted. If either
        // reply is empty, the whole result is empty; otherwise the second reply's threshold
        // replaces the first config's threshold through withMagnitudeThreshold.
        return requestConfig(VwConfigMessage.class, ConfigType.VW_CH_CONFIG)
                .map(new DynamicResultMapper(21))
                .flatMap(config -> requestConfig(VwThresholdMessage.class, ConfigType.VW_THRESHOLD)
                        .map(new DynamicResultMapper(22))
                        .map(threshold -> ((VWConfig) config).withMagnitudeThreshold((Float) threshold)))
                .cast(VWConfig.class);
    }

    @Override
    public final Completable sendSensorConfig(VWConfig sensorConfig) {
        // defer builds the threshold message only when the config send has completed, so a failed
        // config send means the threshold is never built or sent.
        return sendAndCheckOk(new VWConfigMessage(sensorConfig))
                .andThen(Completable.defer(() -> sendAndCheckOk(new VWThresholdMessage(sensorConfig.getMagnitudeThreshold()))));
    }

    @Override
    public final Maybe<VWMagnitudeMessage> requestMagnitudeData() {
        // Waits up to 15000 ms for a reply that passes the VWMagnitudeMessage validator; the long
        // multiply keeps the timeout a long.
        return getMessageManagerInstance()
                .sendAndGet(new GetRawSampleNowMessage(MAGNITUDE_SAMPLES), validatorFor(VWMagnitudeMessage.class),
                        MAX_TAKE_READING_TIME_SEC * 1000L)
                .cast(VWMagnitudeMessage.class);
    }
}
