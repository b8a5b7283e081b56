/*
 * One Function implementation shared by many RxJava pipelines across node, laser, GNSS, cloud and
 * embedded-API code. The constructor fixes a kind and a captured value. apply casts that value and
 * the incoming item to the types the kind expects, then hands both to one node, API or view-model
 * call and returns that call's result. If the kind does not match the actual types, apply throws
 * ClassCastException, so the kind chosen at construction must fit the stream it is attached to.
 */
package app.jalnotia;

import com.brivano.ls.lib.api.cloud.v2.CloudApiV2;
import com.brivano.ls.lib.api.cloud.v2.models.CoverageTestV2;
import com.brivano.ls.lib.api.embedded.EmbeddedApi;
import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;
import com.brivano.ls.lib.exceptions.LsNodeInfoUnavailable;
import com.brivano.ls.lib.nodes.BaseNode;
import com.brivano.ls.lib.nodes.NodeFactory;
import com.brivano.ls.lib.nodes.NodeGenerics;
import com.brivano.ls.lib.nodes.analog.AnalogNode;
import com.brivano.ls.lib.nodes.dynamic.DynamicNode;
import com.brivano.ls.lib.nodes.gnss.Gnss;
import com.brivano.ls.lib.nodes.gnss.SensorBasePositionConfig;
import com.brivano.ls.lib.nodes.gnss.SensorConfigGnss;
import com.brivano.ls.lib.nodes.gnss.SensorCorrChConfig;
import com.brivano.ls.lib.nodes.gnss.SensorCorrKeysConfig;
import com.brivano.ls.lib.nodes.inc360.Inc360Node;
import com.brivano.ls.lib.nodes.inc360alarm.Inc360AlarmNode;
import com.brivano.ls.lib.nodes.laser.Laser;
import com.brivano.ls.lib.nodes.laser.LaserBaseNode;
import com.brivano.ls.lib.nodes.lasertil90.LaserTil90Node;
import com.brivano.ls.lib.nodes.pnode.PicoNode;
import com.brivano.ls.lib.nodes.til90.Til90Node;
import com.brivano.ls.lib.nodes.vw.VWConfig;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

import java.time.ZonedDateTime;

import app.sensor.settings.SensorSettingsViewModel;

import vw.VwConfigSender;

import app.meldador.NodeInfoMessage;
import app.meldador.NodeMessage;
import app.meldador.OutHealthMessage;
import app.meldador.ResponseMessage;
import app.meldador.ResultCode;

import com.brivano.loadsensing.wsapp.app.main.MainViewModel;

import com.brivano.loadsensing.wsapp.app.radiocoverage.RadioCoverageTestViewModel;

import tasks.NodeTask;

import retrofit2.Response;

// Function whose behaviour is selected by kind; each case combines the captured argument with the emitted item.
public final class NodeCallFunction implements Function {

    /**
     * Fixed at construction; the type it must have depends on kind.
     */
    public final Object argument;

    /**
     * Values 0 to 21 each pick a specific case. Every other value, including negative ones, falls
     * through to the VW config case.
     */
    public final int kind;

    public NodeCallFunction(Object secondary, int kind) {
        this.kind = kind;
        this.argument = secondary;
    }

    @Override
    public final Object apply(Object object) throws LsNodeInfoUnavailable {
        int kind = this.kind;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                // Does the same work as setPointingModeOnLaser in JalnoTiaViewModel: laserTime is
                // read now, when the laser is emitted.
                JalnoTiaViewModel viewModel = (JalnoTiaViewModel) argument;
                Laser laser = (Laser) object;
                return laser.setPointingMode(viewModel.laserTime);
            case 1:
                // The captured node and the emitted health message go together to
                // MainViewModel.handleHealthMessage.
                NodeGenerics node = (NodeGenerics) argument;
                OutHealthMessage healthMessage = (OutHealthMessage) object;
                return MainViewModel.handleHealthMessage(node, healthMessage);
            case 2:
                // radioGeneralConfig is read at apply time, so the config sent is the one the view
                // model holds when the node arrives.
                RadioCoverageTestViewModel viewModel2 = (RadioCoverageTestViewModel) argument;
                NodeGenerics node2 = (NodeGenerics) object;
                return node2.sendRadioGeneralConfig(viewModel2.radioGeneralConfig);
            case 3:
                // Cases 3, 6 and 7 need the emitted item to be a Gnss node, while cases 4 and 5
                // send a sensor config to any NodeGenerics.
                SensorCorrKeysConfig config = (SensorCorrKeysConfig) argument;
                Gnss gnss = (Gnss) object;
                return SensorSettingsViewModel.sendCorrectionKeysCompletable(config, gnss);
            case 4:
                SensorConfig config2 = (SensorConfig) argument;
                NodeGenerics node3 = (NodeGenerics) object;
                return node3.sendSensorConfig(config2);
            case 5:
                SensorConfigGnss config3 = (SensorConfigGnss) argument;
                NodeGenerics node4 = (NodeGenerics) object;
                return node4.sendSensorConfig(config3);
            case 6:
                SensorCorrChConfig sensorCorrChConfig = (SensorCorrChConfig) argument;
                Gnss gnss2 = (Gnss) object;
                return gnss2.sendCorrectionsChannelConfigMessage(sensorCorrChConfig);
            case 7:
                SensorBasePositionConfig config4 = (SensorBasePositionConfig) argument;
                Gnss gnss3 = (Gnss) object;
                return gnss3.sendBasePositionConfig(config4);
            case 8:
                // The captured instant is sent unchanged, so every node this function handles gets
                // the same time.
                ZonedDateTime zonedDateTime = (ZonedDateTime) argument;
                NodeGenerics node5 = (NodeGenerics) object;
                return node5.sendSetTime(zonedDateTime);
            case 9:
                // Runs the captured task against the emitted node through NodeTask.runOnNode.
                NodeTask responseGnss = (NodeTask) argument;
                NodeGenerics node6 = (NodeGenerics) object;
                return NodeTask.runOnNode(responseGnss, node6);
            case 10:
                // Unlike the node cases, kinds 10 and 11 map responses: a coverage-test response
                // together with the captured radio region, and a login response together with the
                // captured EmbeddedApi.
                return CloudApiV2.mapCoverageTestResponse((RadioRegionsConfigs.RadioRegion)argument, (CoverageTestV2.Response)object);
            case 11:
                return EmbeddedApi.onLoginResponse((EmbeddedApi) argument, (Response) object);
            case 12:
                // Unchecked generic cast; at run time only the raw Flowable type is checked.
                Flowable<ResponseMessage> flowable = (Flowable<ResponseMessage>) argument;
                ResponseMessage responseMessage = (ResponseMessage) object;
                return BaseNode.onResponseMessage(flowable, responseMessage);
            case 13:
                NodeInfoMessage nodeCreator = (NodeInfoMessage) object;
                // Here the emitted item is a NodeInfoMessage, and the captured factory builds a
                // node from it.
                return NodeFactory.createFromMessage((NodeFactory) argument, nodeCreator);
            case 14:
                AnalogNode analogNode = (AnalogNode)argument;
                NodeMessage nodeMessage = (NodeMessage)object;
                // Cases 14 to 21 follow one pattern: the captured node checks that the emitted
                // message carries ResultCode.OK through its own
                // isResponseMessageWithCodeCompletable. They differ only in the node class the
                // argument is cast to.
                return analogNode.isResponseMessageWithCodeCompletable(nodeMessage, ResultCode.OK);
            case 15:
                DynamicNode dynamicNode = (DynamicNode)argument;
                NodeMessage nodeMessage2 = (NodeMessage)object;
                return dynamicNode.isResponseMessageWithCodeCompletable(nodeMessage2, ResultCode.OK);
            case 16:
                Inc360Node inc360Node = (Inc360Node)argument;
                NodeMessage nodeMessage3 = (NodeMessage)object;
                return inc360Node.isResponseMessageWithCodeCompletable(nodeMessage3, ResultCode.OK);
            case 17:
                Inc360AlarmNode inc360AlarmNode = (Inc360AlarmNode)argument;
                NodeMessage nodeMessage4 = (NodeMessage)object;
                return inc360AlarmNode.isResponseMessageWithCodeCompletable(nodeMessage4, ResultCode.OK);
            case 18:
                LaserBaseNode laserBaseNode = (LaserBaseNode)argument;
                NodeMessage nodeMessage5 = (NodeMessage)object;
                return laserBaseNode.isResponseMessageWithCodeCompletable(nodeMessage5, ResultCode.OK);
            case 19:
                LaserTil90Node laserTil90Node = (LaserTil90Node)argument;
                NodeMessage nodeMessage6 = (NodeMessage)object;
                return laserTil90Node.isResponseMessageWithCodeCompletable(nodeMessage6, ResultCode.OK);
            case 20:
                PicoNode picoNode = (PicoNode)argument;
                NodeMessage nodeMessage7 = (NodeMessage)object;
                return picoNode.isResponseMessageWithCodeCompletable(nodeMessage7, ResultCode.OK);
            case 21:
                Til90Node til90Node = (Til90Node)argument;
                NodeMessage nodeMessage8 = (NodeMessage)object;
                return til90Node.isResponseMessageWithCodeCompletable(nodeMessage8, ResultCode.OK);
            default:
                // Catch-all case: the argument must be a VwConfigSender and the item a VWConfig,
                // so an unexpected kind fails here with ClassCastException instead of being
                // rejected.
                VwConfigSender factory = (VwConfigSender)argument;
                VWConfig config5 = (VWConfig)object;
                return VwConfigSender.sendConfig(factory, config5);
        }
    }
}
