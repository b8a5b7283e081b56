/*
 * Simulates a combined laser and tilt node whose whole state is one SensorConfigLaserTil90 object.
 * Every constructor starts it with laser and tilt enabled and all three tilt axes on.
 * sendSensorConfig and sendChannelConfigMessage both replace it with the caller's object. Fake
 * readings, requestSensorConfig and requestChannelConfig all read from whichever object is held at
 * call time.
 */
package app.nodes;

import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.laser.LaserBaseNode;
import com.brivano.ls.lib.nodes.lasertil90.LaserTil90;
import com.brivano.ls.lib.nodes.lasertil90.LaserTil90Node;
import com.brivano.ls.lib.nodes.lasertil90.SensorConfigLaserTil90;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import app.meldador.CalibrationMessage;
import app.meldador.LaserTil90Message;
import app.meldador.LaserTil90Reading;

import app.simulator.FakeLaserTil90Reading;
import app.simulator.LaserTil90SimulatedNode;
import app.simulator.MessageFactory;

public final class LaserTil90NodeSim extends AbstractFakeNode implements LaserTil90 {  // NOPMD


    // laser and tilt enable flags plus the enabled tilt channels
    public SensorConfigLaserTil90 sensorConfig;

    public LaserTil90NodeSim() {
        super(79);
        // Creates a new TiltChannelMap for each instance, so simulators never share one map of
        // enabled axes.
        this.sensorConfig = new SensorConfigLaserTil90(true, true, new TiltChannelMap(this, LaserTil90Node.TiltChannels.class));
    }

    /**
     * Public constructor.
     *
     * @param shortNodeId the short node id.
     * @param rssi        Received Signal Strength Indication.
     */
    public LaserTil90NodeSim(final int shortNodeId, final long rssi) {
        super(79, shortNodeId, rssi);
        this.sensorConfig = new SensorConfigLaserTil90(true, true, new TiltChannelMap(this, LaserTil90Node.TiltChannels.class));
    }

    /**
     * Public constructor.
     *
     * @param shortNodeId the short node id.
     */
    public LaserTil90NodeSim(final int shortNodeId) {
        super(79, shortNodeId, shortNodeId);
        this.sensorConfig = new SensorConfigLaserTil90(true, true, new TiltChannelMap(this, LaserTil90Node.TiltChannels.class));
    }

    @Override
    public String getSensorConfigName() {
        // Returns the simple class name, SensorConfigLaserTil90, rather than a fixed literal, so
        // renaming the class changes this value.
        return SensorConfigLaserTil90.class.getSimpleName();
    }

    @Override
    public NodeType getNodeType() {
        return NodeType.LS_G6_LASER_TIL90;
    }

    @Override
    public LaserTil90Reading getFakeReading() {
        // Passes the laser flag, the tilt flag and the whole tilt channel map, so the reading
        // follows the latest config.
        return new FakeLaserTil90Reading((int) nodeId,
                prCode,
                sensorConfig.getLaserEnabled(),
                sensorConfig.getTiltEnabled(),
                sensorConfig.getEnabledTiltChannels());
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
        // Throws ClassCastException unless the config is a SensorConfigLaserTil90.
        return sendSensorConfig((SensorConfigLaserTil90) sensorConfig);
    }

    @Override
    public Completable sendSensorConfig(SensorConfigLaserTil90 sensorConfig) {
        // Stores the reference itself, not a copy, so the held object is the one the caller passed
        // in.
        this.sensorConfig = sensorConfig;
        return Completable.complete();
    }

    @Override
    public Maybe<SensorConfigLaserTil90> requestSensorConfig() {
        // Returns the held object directly rather than a wrapper, so the caller receives the same
        // instance that later readings use.
        return Maybe.just(sensorConfig);
    }

    @Override
    public Completable disablePointingMode() {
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

    @Override
    public Maybe<CalibrationMessage> requestCalibration() {
        // Reuses the Inc360 calibration message from MessageFactory, built from the node id and pr
        // code. It does not depend on sensorConfig.
        return Maybe.just(new MessageFactory((int) nodeId, prCode).getOutInc360CalibrationMessage());
    }

    @Override
    public Maybe<LaserTil90Message> requestChannelConfig() {
        // Reads each axis from the tilt channel map by key. get returns null for any of AXIS_X,
        // AXIS_Y or AXIS_Z that the map lacks.
        return Maybe.just(new LaserTil90SimulatedNode((int) nodeId, prCode,
                sensorConfig.getLaserEnabled(), sensorConfig.getTiltEnabled(),
                sensorConfig.getEnabledTiltChannels().get(LaserTil90Node.TiltChannels.AXIS_X),
                sensorConfig.getEnabledTiltChannels().get(LaserTil90Node.TiltChannels.AXIS_Y),
                sensorConfig.getEnabledTiltChannels().get(LaserTil90Node.TiltChannels.AXIS_Z)));
    }

    @Override
    public Completable sendChannelConfigMessage(SensorConfigLaserTil90 sensorConfig) {
        // Writes the same field as sendSensorConfig, so whichever call runs last decides the
        // state.
        this.sensorConfig = sensorConfig;
        return Completable.complete();
    }

}
