package com.brivano.ls.lib.nodes.dig;

/**
 * Measurand settings of a DIG node: the protocol code and the number of segments.
 */
public class DigMeasurandConfig {

    public enum MeasurandProtocol {
        REGULAR(0),
        LP(1);

        private final int code;

        MeasurandProtocol(int code) {
            this.code = code;
        }

        public final int getCode() {
            return code;
        }
    }

    private final int protocol;
    private final int numberOfSegments;

    public DigMeasurandConfig(int protocol, int numberOfSegments) {
        this.protocol = protocol;
        this.numberOfSegments = numberOfSegments;
    }

    /**
     * The code of a MeasurandProtocol.
     */
    public final int getProtocol() {
        return protocol;
    }

    public final int getNumberOfSegments() {
        return numberOfSegments;
    }

    @Override
    public String toString() {
        return "DigMeasurandConfig{protocol=" + protocol + ", numberOfSegments=" + numberOfSegments + '}';
    }
}
