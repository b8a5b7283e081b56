/*
 * Simulates a laser node with no stored state. Config sends and pointing-mode commands complete at
 * once, requests return fixed values, and each fake reading is built fresh from the node id and pr
 * code.
 */
package app.nodes;

import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.laser.Laser;
import com.brivano.ls.lib.nodes.laser.LaserBaseNode;
import com.brivano.ls.lib.nodes.laser.SensorConfigLaser;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import app.meldador.LaserReading;

import app.simulator.FakeLaserReading;

public final class LaserNodeSim extends AbstractFakeNode implements Laser<SensorConfigLaser> {  // NOPMD

    public LaserNodeSim() {
        super(76);
    }

    /**
     * Public constructor.
     *
     * @param shortNodeId the short node id.
     * @param rssi        Received Signal Strength Indication.
     */
    public LaserNodeSim(final int shortNodeId, final long rssi) {
        super(76, shortNodeId, rssi);
    }

    /**
     * Public constructor.
     *
     * @param shortNodeId the short node id.
     */
    public LaserNodeSim(final int shortNodeId) {
        // The short node id is also passed as the rssi, widened to long.
        super(76, shortNodeId, shortNodeId);
    }

    @Override
    public String getSensorConfigName() {
        return "ConfigLaser";
    }

    @Override
    public NodeType getNodeType() {
        return NodeType.LS_G6_LASER;
    }

    @Override
    public LaserReading getFakeReading() {
        // Creates a new fake reading on every call from the node id, narrowed to int, and the
        // inherited pr code.
        return new FakeLaserReading((int) nodeId, prCode);
    }

    @Override
    public Maybe<Integer> getMaxSecondsTakeReading() {
        return Maybe.just(15);
    }

    @Override
    public Maybe<Integer> getMinSamplingRateStandalone() {
        return Maybe.just(10);
    }

    @Override
    public Completable sendSensorConfig(SensorConfig sensorConfig) {
        // Throws ClassCastException unless the config is a SensorConfigLaser.
        return sendSensorConfig((SensorConfigLaser) sensorConfig);
    }

    @Override
    public Completable sendSensorConfig(SensorConfigLaser sensorConfig) {
        // The config is discarded, so requestSensorConfig does not return what was sent.
        return Completable.complete();
    }

    @Override
    public Maybe<SensorConfigLaser> requestSensorConfig() {
        // Always a new SensorConfigLaser built from 0, whatever was sent before.
        return Maybe.just(new SensorConfigLaser(0));
    }

    @Override
    public Completable disablePointingMode() {
        // Neither pointing-mode method records anything. Both complete immediately, so the times
        // passed to setPointingMode have no effect.
        return Completable.complete();
    }

    @Override
    public Completable setPointingMode(final LaserBaseNode.PointingModeTimes pointingModeTimes) {
        return Completable.complete();
    }

    @Override
    public Maybe<Boolean> showDialogAfterUpdatedFirmware() {
        return Maybe.just(false);
    }

}
