/*
 * Answers a Pico node's config and reading requests from the one picoConfig field, with no device
 * behind it. sendSensorConfig replaces that field. Each later getFakeReading or
 * requestSensorConfig is built from whatever config the field holds at that moment, so a config
 * sent in is what the next reading and the next config report reflect.
 */
package app.nodes;

import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.pnode.PicoConfig;
import com.brivano.ls.lib.nodes.pnode.PicoNode;
import com.brivano.ls.lib.nodes.pnode.SensorConfigPico;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import app.meldador.ChannelDataSource;

import app.simulator.PicoSimulatedNode;

/**
 * Simulated Pico node. Its only state is the Pico config, channel 1 enabled with the default
 * channel config at start; readings and the reported config are built from the current one.
 */
public final class PicoNodeSim extends AbstractFakeNode {

    public PicoConfig picoConfig;

    /**
     * Channels 2 and 3 are built disabled and get no channel config of their own, so only channel
     * 1 starts with one.
     */
    public PicoNodeSim() {
        super(75);
        picoConfig = new PicoConfig.PicoConfigBuilder()
                .withEnabledChannel(PicoNode.ChannelId.CHANNEL_1, true)
                .withChannelConfig(PicoNode.ChannelId.CHANNEL_1, PicoConfig.DEFAULT_CHANNEL_CONFIG)
                .withEnabledChannel(PicoNode.ChannelId.CHANNEL_2, false)
                .withEnabledChannel(PicoNode.ChannelId.CHANNEL_3, false)
                .build();
    }

    @Override
    public String getSensorConfigName() {
        return SensorConfigPico.CONFIG_NAME;
    }

    @Override
    public NodeType getNodeType() {
        return NodeType.LS_G6_PICO;
    }

    @Override
    public ChannelDataSource getFakeReading() {
        // A new simulated node is made on every call, from the config held at that moment, so a
        // reading never reflects an older config.
        return new PicoSimulatedNode(prCode, (int) nodeId, picoConfig);
    }

    @Override
    public Maybe<Integer> getMaxSecondsTakeReading() {
        return Maybe.just(10);
    }

    @Override
    public Maybe<Integer> getMinSamplingRateStandalone() {
        return Maybe.just(30);
    }

    @Override
    public Completable sendSensorConfig(SensorConfig sensorConfig) {
        // Throws ClassCastException unless the config is a SensorConfigPico.
        this.picoConfig = ((SensorConfigPico) sensorConfig).getPicoConfig();
        // The config is stored before returning, so the Completable has nothing left to do and
        // completes at once.
        return Completable.complete();
    }

    @Override
    public Maybe<SensorConfigPico> requestSensorConfig() {
        return Maybe.just(new SensorConfigPico(picoConfig));
    }

    @Override
    public Maybe<Boolean> showDialogAfterUpdatedFirmware() {
        return Maybe.just(false);
    }
}
