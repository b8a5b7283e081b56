/*
 * Turns one RxJava value into another according to an integer selector fixed at construction.
 * Depending on the selector, it issues a request on a node object (Gnss, VW or NodeGenerics),
 * decodes a cloud or embedded API response, converts an analog config message, or reads one field
 * off a message. The selector is the only state, so one instance can be reused in any chain that
 * needs the same selector.
 */
package app.sensor.settings;

import com.brivano.ls.lib.api.cloud.v1.CloudApiV1;
import com.brivano.ls.lib.api.embedded.EmbeddedApi;
import com.brivano.ls.lib.api.embedded.NodeConfigSync;
import com.brivano.ls.lib.exceptions.LsNodeInfoUnavailable;
import com.brivano.ls.lib.nodes.NodeGenerics;
import com.brivano.ls.lib.nodes.analog.AnalogNode;
import com.brivano.ls.lib.nodes.analog.SensorConfigAnalog;
import com.brivano.ls.lib.nodes.dig.DigNode;
import com.brivano.ls.lib.nodes.gnss.Gnss;
import com.brivano.ls.lib.nodes.vw.VW;

import app.meldador.ConfigSource;
import app.meldador.DigCustomCmdMessage;
import app.meldador.NodeMessage;
import app.meldador.OutAnalogCfgMessage;
import app.meldador.OutDigGmmInstructionsConfigMessage;
import app.meldador.OutDigSupplyThresholdCfgMessage;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import node.MessageProcessorRegistry;

/**
 * Converts one value from a {@code switch}-mapped Rx chain into another, selected by
 * {@link #selector}; covers node requests, API decoders and config mappers.
 */
public final class NodeRequestMapper implements Function {

    /** Which transformation this mapper applies to its single input. */
    public final int selector;

    /**
     * The selector is not range-checked; any value outside 0 to 28, negative ones included, falls
     * to the default branch.
     */
    public NodeRequestMapper(int selector) {
        this.selector = selector;
    }

    /**
     * Declaring only LsNodeInfoUnavailable is allowed because RxJava's Function.apply declares
     * Throwable; anything thrown here reaches the chain as an error signal.
     */
    @Override
    public final Object apply(Object t) throws LsNodeInfoUnavailable {
        // Each branch casts the input to the type it needs, so a selector paired with the wrong
        // upstream type fails with ClassCastException inside apply rather than when the mapper is
        // built.
        return switch (selector) {
            case 0 -> ((Gnss) t).requestCorrectionsCoverageTest();
            case 1 -> ((Gnss) t).requestCorrectionsKeys();
            // Selector 2 and the default branch only cast and return the same object, so they act
            // as a type check on the chain without transforming the value.
            case 2 -> (DigNode) t;
            case 3 -> ((Gnss) t).requestCorrectionsChannelConfig();
            case 4 -> ((VW) t).requestMagnitudeData();
            // The pairs 5 and 9, 6 and 12, 11 and 17, and 25 and 26 run identical code, so either
            // selector of a pair gives the same result.
            case 5, 9 -> ((NodeGenerics) t).getSerialNumber(true);
            case 6, 12 -> ((NodeGenerics) t).sendRadioOffConfig();
            case 7 -> ((NodeGenerics) t).checkLoraSessionActivated();
            case 8 -> ((NodeGenerics) t).isLoraConfigV1Supported();
            case 10 -> ((NodeGenerics) t).requestRadioNetworkId();
            case 11, 17 -> ((NodeGenerics) t).requestNodeConfig();
            case 13 -> ((NodeGenerics) t).requestNodeReading();
            case 14 -> ((NodeGenerics) t).getMaxSecondsTakeReading();
            case 15 -> ((NodeGenerics) t).requestSensorConfig();
            case 16 -> ((NodeGenerics) t).getLastReading();
            // Selectors 18 to 20 call static decoders, so the input is a response value rather
            // than a node, unlike the request branches above.
            case 18 -> CloudApiV1.extractCoverageTestResponse((List) t);
            case 19 -> EmbeddedApi.firstCoverageTestResult((List) t);
            case 20 -> EmbeddedApi.toNodeSyncResult((NodeConfigSync.Response) t);
            case 21 -> MessageProcessorRegistry.processSingle((NodeMessage) t);
            case 22 -> AnalogNode.toDravoLio((OutAnalogCfgMessage) t);
            case 23 -> AnalogNode.toAnalogParameters((OutAnalogCfgMessage) t);
            case 24 -> new SensorConfigAnalog((OutAnalogCfgMessage) t);
            case 25 -> ((ConfigSource) t).value;
            case 26 -> ((ConfigSource) t).value;
            case 27 -> ((OutDigGmmInstructionsConfigMessage) t).configId;
            case 28 -> ((OutDigSupplyThresholdCfgMessage) t).powerSupplyThreshold;
            default -> (DigCustomCmdMessage) t;
        };
    }
}
