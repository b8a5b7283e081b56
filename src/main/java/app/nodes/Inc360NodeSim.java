/*
 * Simulates an Inc360 node whose state is three axis enable flags, all true at construction.
 * Sending either a sensor config or a channel config copies the X, Y and Z entries of its
 * enabled-channel map into these flags. Fake readings and channel config messages are built from
 * the flags, and requestSensorConfig derives its result from that channel message, so it reflects
 * the latest send.
 */
package app.nodes;

import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.inc360.Inc360;
import com.brivano.ls.lib.nodes.inc360.Inc360Node;
import com.brivano.ls.lib.nodes.inc360.SensorConfigInc360;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import app.meldador.CalibrationMessage;
import app.meldador.Inc360Message;
import app.meldador.ConfigMessage;

import app.simulator.FakeInc360Node;
import app.simulator.MessageFactory;

public final class Inc360NodeSim extends AbstractFakeNode implements Inc360 {

    /**
     * One flag per axis, read by getFakeReading and requestChannelConfig. They are written by
     * sendChannelConfigMessage or by direct access to these public fields.
     */
    public boolean xEnabled = true;
    public boolean yEnabled = true;
    public boolean zEnabled = true;

    public Inc360NodeSim() {
        super(78);
    }

    /**
     * Public constructor.
     *
     * @param shortNodeId the short node id.
     * @param rssi        Received Signal Strength Indication.
     */
    public Inc360NodeSim(final int shortNodeId, final long rssi) {
        super(78, shortNodeId, rssi);
    }

    /**
     * Public constructor.
     *
     * @param shortNodeId the short node id.
     */
    public Inc360NodeSim(final int shortNodeId) {
        super(78, shortNodeId, shortNodeId);
    }

    @Override
    public NodeType getNodeType() {
        return NodeType.LS_G6_INC360;
    }

    @Override
    public String getSensorConfigName() {
        return "ConfigTil90";
    }

    @Override
    public Inc360Message getFakeReading() {
        return new FakeInc360Node((int) nodeId, prCode)
                .setEnabledChannels(xEnabled, yEnabled, zEnabled);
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
        // Throws ClassCastException unless the config is a SensorConfigInc360.
        return sendSensorConfig((SensorConfigInc360) sensorConfig);
    }

    @Override
    public Completable sendSensorConfig(SensorConfigInc360 sensorConfig) {
        // Both sendSensorConfig overloads end up here, so sensor configs and channel configs
        // update the same three flags.
        return sendChannelConfigMessage(sensorConfig);
    }

    @Override
    public Maybe<SensorConfigInc360> requestSensorConfig() {
        // Maps the channel message through SensorConfigMapper stages built with 7 and then 8, so
        // the result follows the current flags.
        return requestChannelConfig()
                .map(new SensorConfigMapper(7))
                .map(new SensorConfigMapper(8));
    }

    @Override
    public Maybe<CalibrationMessage> requestCalibration() {
        return Maybe.just(new MessageFactory((int) nodeId, prCode)
                .getOutInc360CalibrationMessage());
    }

    @Override
    public Maybe<ConfigMessage> requestChannelConfig() {
        return Maybe.just(new MessageFactory((int) nodeId, prCode)
                .getInc360ChConfigMessage(xEnabled, yEnabled, zEnabled));
    }

    @Override
    public Completable sendChannelConfigMessage(SensorConfigInc360 sensorConfig) {
        // Each get unboxes a Boolean into a boolean field. A map with no entry for an axis, or
        // with a null value, throws NullPointerException, so all three axes must be present.
        this.xEnabled = sensorConfig.getEnabledChannels().get(Inc360Node.Channel.AXIS_X);
        this.yEnabled = sensorConfig.getEnabledChannels().get(Inc360Node.Channel.AXIS_Y);
        this.zEnabled = sensorConfig.getEnabledChannels().get(Inc360Node.Channel.AXIS_Z);
        return Completable.complete();
    }

    @Override
    public Maybe<Boolean> showDialogAfterUpdatedFirmware() {
        return Maybe.just(false);
    }

}
