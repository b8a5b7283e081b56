/*
 * Simulated analog node that keeps a volt config and a SIPI config in memory, starting with a
 * default volt config. sendSensorConfig overwrites both configs from an incoming
 * SensorConfigAnalog. requestChannelConfig wraps both configs in a FakeAnalogNode message, which
 * requestSensorConfig maps through DataUtils. Readings come from the volt simulator while a volt
 * config is present and from the SIPI simulator otherwise.
 */
package app.nodes;

import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.analog.Analog;
import com.brivano.ls.lib.nodes.analog.AnalogNode;
import com.brivano.ls.lib.nodes.analog.SensorConfigAnalog;
import com.brivano.ls.lib.nodes.analog.SipiConfig;
import com.brivano.ls.lib.nodes.analog.VoltConfig;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import util.DataUtils;

import app.meldador.NodeReadingMessage;
import app.meldador.OutAnalogCfgMessage;

import app.simulator.FakeAnalogNode;
import app.simulator.SipiSimulatedNode;
import app.simulator.VoltSimulatedNode;

public final class AnalogSensorNode extends AbstractFakeNode implements Analog {

    /**
     * Non-null after construction. It can become null through sendSensorConfig, and getFakeReading
     * then switches to sipiConfig.
     */
    public VoltConfig voltConfig;
    /**
     * Stays null until sendSensorConfig supplies a config.
     */
    public SipiConfig sipiConfig;

    public AnalogSensorNode() {
        // All three constructors pass the same 71 to the base node.
        super(71);
        initVoltConfig();
    }

    public AnalogSensorNode(int prCode, long id) {
        super(71, prCode, id);
        initVoltConfig();
    }

    public AnalogSensorNode(int prCode) {
        // The single code is used as both the prCode and the node id.
        super(71, prCode, prCode);
        initVoltConfig();
    }

    @Override
    public String getSensorConfigName() {
        return "ConfigAnalog";
    }

    @Override
    public Maybe<Integer> getMinSamplingRateStandalone() {
        return Maybe.just(10);
    }

    @Override
    public Maybe<Integer> getMaxSecondsTakeReading() {
        return Maybe.just(10);
    }

    @Override
    public NodeType getNodeType() {
        return NodeType.LS_G6_ANALOG4;
    }

    @Override
    public Maybe<Boolean> showDialogAfterUpdatedFirmware() {
        return Maybe.just(false);
    }

    private void initVoltConfig() {
        VoltConfig.VoltConfigBuilder builder = new VoltConfig.VoltConfigBuilder();
        // Every channel id gets an entry, but only the channels with ordinal 0 or 1 are enabled.
        for(AnalogNode.ChannelId channelId : AnalogNode.ChannelId.values()) {
            builder = builder.withEnabledChannel(channelId, channelId.ordinal() < 2);
        }
        // Channel 1 is a potentiometer with a 0 V supply and a last argument of 0. Channel 2 is a
        // current input with a 12 V supply and a last argument of 50.
        VoltConfig.VoltChannelConfig cfg1 = new VoltConfig.VoltChannelConfig(AnalogNode.InputType.POTENTIOMETER, AnalogNode.OutputPwrSupply._0V, 0);
        VoltConfig.VoltChannelConfig cfg2 = new VoltConfig.VoltChannelConfig(AnalogNode.InputType.CURRENT, AnalogNode.OutputPwrSupply._12V, 50);
        builder = builder.withChannelConfig(AnalogNode.ChannelId.CHANNEL_1, cfg1).withChannelConfig(AnalogNode.ChannelId.CHANNEL_2, cfg2);
        voltConfig = builder.build();
    }

    @Override
    public NodeReadingMessage getFakeReading() {
        NodeReadingMessage result;
        // Narrowing the long id to int keeps only its low 32 bits.
        int id = (int) nodeId;
        // The volt config takes precedence when both configs are set.
        if(voltConfig != null) {
            result = new VoltSimulatedNode(prCode, id, voltConfig);
        } else {
            result = new SipiSimulatedNode(prCode, id, sipiConfig);
        }
        return result;
    }

    /**
     * Replaces both configs, so a part absent from dravoLio clears the earlier one.
     */
    @Override
    public Completable sendSensorConfig(SensorConfig sensorConfig) {
        SensorConfigAnalog dravoLio = (SensorConfigAnalog) sensorConfig;
        voltConfig = dravoLio.getVoltConfig();
        sipiConfig = dravoLio.getSipiConfig();
        return Completable.complete();
    }

    public Maybe<OutAnalogCfgMessage> requestChannelConfig() {
        return Maybe.just(new FakeAnalogNode(prCode, (int) nodeId, voltConfig, sipiConfig));
    }

    @Override
    public Maybe<SensorConfigAnalog> requestSensorConfig() {
        // The code 24 selects which mapping DataUtils.mapMaybe applies to the channel-config
        // message.
        return DataUtils.mapMaybe(24, requestChannelConfig());
    }
}
