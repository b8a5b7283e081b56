/*
 * Simulates an Inc15 sensor node that keeps no configuration. Sends complete at once and discard
 * their input, while readings and calibration data are built on each call from the node id and pr
 * code inherited from AbstractFakeNode.
 */
package app.nodes;

import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.inc15.Inc15;
import com.brivano.ls.lib.nodes.inc15.SensorConfigInc15;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import app.meldador.Inc15ReadingMessage;
import app.meldador.OutIncCalibrationMessage;

import app.simulator.FakeCalibrationData;
import app.simulator.FakeInc15Reading;

public final class Inc15NodeSim extends AbstractFakeNode implements Inc15 {  // NOPMD

    public Inc15NodeSim() {
        super(73);
    }

    /**
     * Public constructor.
     *
     * @param shortNodeId the short node id.
     * @param rssi        Received Signal Strength Indication.
     */
    public Inc15NodeSim(final int shortNodeId, final long rssi) {
        super(73, shortNodeId, rssi);
    }

    /**
     * Public constructor.
     *
     * @param shortNodeId the short node id.
     */
    public Inc15NodeSim(final int shortNodeId) {
        // Reuses the short node id as the rssi argument, widened to long.
        super(73, shortNodeId, shortNodeId);
    }

    @Override
    public String getSensorConfigName() {
        return "ConfigInc15";
    }

    @Override
    public NodeType getNodeType() {
        return NodeType.LS_G6_INC15;
    }

    @Override
    public Inc15ReadingMessage getFakeReading() {
        // The cast narrows nodeId to int before it reaches FakeInc15Reading, along with the
        // inherited prCode.
        return new FakeInc15Reading((int) nodeId, prCode);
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
        // Throws ClassCastException unless the config is a SensorConfigInc15.
        return sendSensorConfig((SensorConfigInc15) sensorConfig);
    }

    @Override
    public Completable sendSensorConfig(SensorConfigInc15 sensorConfig) {
        // Completes immediately without storing anything, so a later requestSensorConfig does not
        // reflect the sent values.
        return Completable.complete();
    }

    @Override
    public Maybe<SensorConfigInc15> requestSensorConfig() {
        // no supports any config, return default one
        return Maybe.just(new SensorConfigInc15(0));
    }

    @Override
    public Maybe<OutIncCalibrationMessage> requestCalibration() {
        // Builds new fake calibration data on every call from the node id and pr code. No
        // calibration state is kept between calls.
        return Maybe.just(new FakeCalibrationData((int) nodeId, prCode));
    }

    @Override
    public Maybe<Boolean> showDialogAfterUpdatedFirmware() {
        return Maybe.just(false);
    }

}
