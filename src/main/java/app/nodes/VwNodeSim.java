/*
 * Answers a VW node's config, reading, magnitude and config-report requests locally from the
 * vwConfig field. Both sendSensorConfig overloads end in the VWConfig one, which swaps that field,
 * so readings and reports made afterwards follow the new config. Magnitude data takes only its
 * channel count from the config.
 */
package app.nodes;

import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.vw.VW;
import com.brivano.ls.lib.nodes.vw.VWConfig;
import com.brivano.ls.lib.nodes.vw.VWNode;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.EnumMap;

import util.DataUtils;

import app.meldador.VWMagnitudeMessage;
import app.meldador.VWReadingMessage;

import app.simulator.VwConfigNode;
import app.simulator.VwMagnitudeNode;
import app.simulator.VwSimulatedNode;

/**
 * Simulated five-channel VW node. Its only state is the VW config, all channels enabled with sweep
 * C at start; readings, magnitude data and the reported config are built from the current one.
 */
public final class VwNodeSim extends AbstractFakeNode implements VW {

    public VWConfig vwConfig;

    public VwNodeSim() {
        super(55);
        EnumMap<VWNode.ChannelId, Boolean> enabledChannels = new EnumMap<>(VWNode.ChannelId.class);
        EnumMap<VWNode.ChannelId, VWNode.Sweep> sweeps = new EnumMap<>(VWNode.ChannelId.class);
        for (VWNode.ChannelId channelId : VWNode.ChannelId.values()) {
            enabledChannels.put(channelId, true);
            sweeps.put(channelId, VWNode.Sweep.SWEEP_C);
        }
        // The custom sweep start frequency, end frequency and duration (the argument order
        // VwConfigMessage passes them in) are left null. The channel count is the number of
        // ChannelId values.
        vwConfig = new VWConfig(VWNode.ChannelId.values().length, enabledChannels, sweeps, null, null, null, 0f);
    }

    @Override
    public String getSensorConfigName() {
        return VWConfig.CONFIG_NAME;
    }

    @Override
    public NodeType getNodeType() {
        return NodeType.LS_G6_VW;
    }

    @Override
    public VWReadingMessage getFakeReading() {
        return new VwSimulatedNode(prCode, (int) nodeId, vwConfig);
    }

    @Override
    public Maybe<Integer> getMaxSecondsTakeReading() {
        return Maybe.just(15);
    }

    @Override
    public Maybe<Integer> getMinSamplingRateStandalone() {
        return Maybe.just(30);
    }

    @Override
    public Completable sendSensorConfig(SensorConfig sensorConfig) {
        // Throws ClassCastException unless the config is a VWConfig.
        return sendSensorConfig((VWConfig) sensorConfig);
    }

    @Override
    public Completable sendSensorConfig(VWConfig sensorConfig) {
        // Keeps the given object itself, not a copy, so later changes the caller makes to it show
        // in the next reading and report.
        this.vwConfig = sensorConfig;
        return Completable.complete();
    }

    @Override
    public Maybe<VWConfig> requestSensorConfig() {
        // Wraps a VwConfigNode built from the current config and hands it to DataUtils.mapMaybe
        // with 21, which yields the Maybe of VWConfig returned here.
        return DataUtils.mapMaybe(21, Maybe.just(new VwConfigNode(prCode, (int) nodeId, vwConfig)));
    }

    @Override
    public Maybe<VWMagnitudeMessage> requestMagnitudeData() {
        // Only the channel count of the current config reaches the magnitude data.
        return Maybe.just(new VwMagnitudeNode(prCode, (int) nodeId, vwConfig.getMaxNumChannel()));
    }

    @Override
    public Maybe<Boolean> showDialogAfterUpdatedFirmware() {
        return Maybe.just(false);
    }
}
