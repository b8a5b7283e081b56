/*
 * Simulated dynamic node holding one DynamicConfig. Construction seeds a default config and also
 * publishes it to the CurrentConfig singleton. sendSensorConfig swaps in the config carried by a
 * SensorConfigDynamic, and readings and config replies are built from whatever config is current.
 * Only the seeding step writes to CurrentConfig, so a config sent later is not published there.
 */
package app.nodes;

import com.brivano.ls.lib.config.CurrentConfig;
import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.dynamic.DynamicConfig;
import com.brivano.ls.lib.nodes.dynamic.SensorConfigDynamic;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import app.meldador.NodeReadingMessage;

import app.simulator.DynamicSimulatedNode;

public final class DynamicSensorNode extends AbstractFakeNode {
    public DynamicConfig dynamicConfig;

    public DynamicSensorNode() {
        super(86);
        initConfig();
    }

    public DynamicSensorNode(int i, long id) {
        super(86, i, id);
        initConfig();
    }

    public DynamicSensorNode(int i) {
        super(86, i, i);
        initConfig();
    }

    private void initConfig() {
        // The seed uses MTVV output, no dynamic range, a transmission threshold of 60.0 and an
        // alert threshold of 20.0. The wake-up threshold, raw sampling frequency and samples in
        // window are all 0, and the message version is 1.
        this.dynamicConfig = new DynamicConfig.DynamicConfigBuilder().setOutputParameter(DynamicConfig.OutputParameter.MTVV).setDynamicRange(null).setWakeUpThreshold(0).setTransmissionThreshold(60.0d).setAlertThreshold(20.0d).setRawSamplingFrequency(0).setSamplesInWindow(0).setMsgVersion(1).createDynamicConfig();
        // Each construction overwrites the shared CurrentConfig, so the most recently built node's
        // config is the one left there.
        CurrentConfig.getInstance().setConfig(this.dynamicConfig);
    }

    @Override
    public NodeReadingMessage getFakeReading() {
        return new DynamicSimulatedNode(prCode, (int) nodeId, dynamicConfig);
    }

    @Override
    public Maybe<Boolean> showDialogAfterUpdatedFirmware() {
        // Unlike the analog and digital nodes, this node returns true here.
        return Maybe.just(true);
    }

    @Override
    public Completable sendSensorConfig(SensorConfig sensorConfig) {
        // The cast happens before delegating, so a config of another type fails with
        // ClassCastException before any state changes.
        return sendSensorConfig((SensorConfigDynamic) sensorConfig);
    }

    public Completable sendSensorConfig(SensorConfigDynamic sensorConfigDynamic) {
        this.dynamicConfig = sensorConfigDynamic.getDynamicConfig();
        return Completable.complete();
    }

    @Override
    public Maybe<SensorConfigDynamic> requestSensorConfig() {
        // Each request wraps the current config in a new SensorConfigDynamic.
        return Maybe.just(new SensorConfigDynamic(this.dynamicConfig));
    }

    @Override
    public String getSensorConfigName() {
        return "ConfigDynamic";
    }

    @Override
    public Maybe<Integer> getMinSamplingRateStandalone() {
        return Maybe.just(30);
    }

    @Override
    public Maybe<Integer> getMaxSecondsTakeReading() {
        return Maybe.just(30);
    }

    @Override
    public NodeType getNodeType() {
        return NodeType.LSG7ACL_BILH_VIB;
    }
}
