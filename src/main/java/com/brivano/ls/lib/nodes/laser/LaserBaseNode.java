package com.brivano.ls.lib.nodes.laser;

import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.exceptions.LsNotImplemented;
import com.brivano.ls.lib.nodes.BaseNode;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

import app.meldador.NodeMessage;

/**
 * Base of the nodes with a laser (LaserNode, LaserTil90Node): the pointing mode.
 */
public abstract class LaserBaseNode<T extends SensorConfig> extends BaseNode<T> {

    /**
     * How long the laser stays on when pointing; TIME_DISABLED switches it off.
     */
    public enum PointingModeTimes {
        TIME_DISABLED(0, "Disabled"),
        TIME_10s(10, "10 s"),
        TIME_30s(30, "30 s"),
        TIME_60s(60, "60 s");

        private final Integer time;
        private final String label;

        PointingModeTimes(Integer time, String label) {
            this.time = time;
            this.label = label;
        }

        /**
         * In seconds.
         */
        public final Integer getTime() {
            return time;
        }

        public final String getLabel() {
            return label;
        }

        /**
         * Null when no time has the label.
         */
        public static PointingModeTimes getPointingModeTimeByLabel(String label) {
            for (PointingModeTimes pointingModeTimes : values()) {
                if (pointingModeTimes.label.equals(label)) {
                    return pointingModeTimes;
                }
            }
            return null;
        }
    }

    public LaserBaseNode(Class<? extends NodeMessage> readingType, int prCode, long nodeId) {
        super(readingType, prCode, nodeId);
    }

    /**
     * The app holds no down message for the pointing mode: this signals LsNotImplemented.
     */
    public final Completable setPointingMode(PointingModeTimes pointingModeTimes) {
        return Completable.error(new LsNotImplemented("No pointing mode message for node " + nodeId, 0));
    }

    public final Completable disablePointingMode() {
        return setPointingMode(PointingModeTimes.TIME_DISABLED);
    }
}
