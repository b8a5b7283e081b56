/*
 * Declares the operations on a node, typed by its sensor config T, so callers need not know the
 * concrete class. NodeFactory.createFromMessage builds an instance with the builder of the node
 * type that holds the info message's pr code, then registers it through NodeRegistry. The config
 * calls come in pairs with matching types: requestSensorConfig and sendSensorConfig share T, and
 * requestNodeConfig and sendNodeConfig share NodeConfig<T>, so a config that was read can be
 * edited and sent back.
 */
package com.brivano.ls.lib.nodes;

import com.brivano.ls.lib.config.NodeConfig;
import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.config.radios.RadioConfig;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;
import com.brivano.ls.lib.exceptions.LsNodeInfoUnavailable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;

import firmware.BaseNodeCallback;
import firmware.FirmwareRelease;

import format.DataFormat;

import app.meldador.AbstractMessage;
import app.meldador.LinkCheckMessage;
import app.meldador.LoraChannelGroup0Message;
import app.meldador.NodeReadingMessage;
import app.meldador.OutHealthMessage;
import app.meldador.OutLoraSessionMessage;
import app.meldador.OutLoraSlotTimeMessage;
import app.meldador.RecoverAllDataWrapper;

/**
 * What the screens can ask of a node. Implemented by BaseNode for a node on USB and by the app's
 * simulated nodes. T is the node type's sensor config.
 *
 * Requests return Maybe, so callers must handle an empty completion as well as an error. Sends
 * signal only completion or error.
 */
public interface NodeGenerics<T extends SensorConfig> {
    Completable checkFirmwareFixes();

    Completable checkLoraSessionActivated();

    NodeConfig<T> fromJsonToNodeConfig(String json);

    Observable generateHistoricDataFromMessages(List<AbstractMessage> messages, ZoneId zoneId, double rangeStart, double rangeEnd);

    Observable generateHistoricDataFromMessagesWithFormat(List messages, ZoneId zoneId, double rangeStart, double rangeEnd, DataFormat format);

    RadioConfig getDefaultRadioConfig(RadioRegionsConfigs.RadioRegion radioRegion);

    Maybe<BaseNodeCallback> getFirmwareVersion();

    Maybe getIntervalData();

    /**
     * Synchronous, unlike requestNodeReading: it returns a reading already held, or throws the
     * checked LsNodeInfoUnavailable, so callers must catch it rather than wait on a Maybe.
     */
    NodeReadingMessage getLastReading() throws LsNodeInfoUnavailable;

    FirmwareRelease getLatestFirmware();

    /**
     * AnalogNode answers with a fixed Maybe.just(10) and sends nothing to the node.
     */
    Maybe<Integer> getMaxSecondsTakeReading();

    Maybe<Integer> getMinSamplingRate(RadioRegionsConfigs.RadioRegion radioRegion, int value);

    /**
     * AnalogNode also answers with a constant 10 seconds here.
     */
    Maybe<Integer> getMinSamplingRateStandalone();

    /**
     * NodeFactory creates each node with the node id from the NodeInfoMessage, next to its pr
     * code.
     */
    long getNodeId();

    /**
     * AnalogNode returns the fixed LS_G6_ANALOG4 whatever pr code it was built with.
     */
    NodeType getNodeType();

    /**
     * NodeType.getNodeTypeByPrCode uses this code to pick the builder, and an unknown code throws
     * LsUnknownNode.
     */
    int getPrCode();

    Maybe<Long> getSerialNumber(boolean flag);

    Maybe<Integer> getSlotTime(int first, int second, RadioRegionsConfigs.RadioRegion radioRegion);

    NodeType.UsbPoweredInfo getUsbPoweredInfo(OutHealthMessage outHealthMessage);

    Maybe<NodeType.UsbPoweredInfo> getUsbPoweredInfo();

    Maybe<Boolean> hasFirmwareUpdate();

    Completable isFirmwareVersionSupported();

    Maybe<Boolean> isLoraConfigV1Supported();

    boolean isNodeType(NodeType nodeType);

    Maybe<Boolean> isRawDataEventSupported();

    Flowable<RecoverAllDataWrapper> requestDataRecovery(ZonedDateTime from, ZonedDateTime to, int value);

    Flowable<RecoverAllDataWrapper> requestDataRecovery(ZonedDateTime from, ZonedDateTime to, boolean flag);

    Completable requestFactoryReset();

    Maybe<RadioConfig> requestFullRadioConfig();

    Maybe<LinkCheckMessage> requestLinkCheckTest();

    Maybe requestLoraJoinCfg();

    Maybe<OutLoraSessionMessage> requestLoraSession();

    Maybe<NodeConfig<T>> requestNodeConfig();

    Maybe<Long> requestNodeCoverageTest();

    Maybe<OutHealthMessage> requestNodeHealth();

    Maybe<OutHealthMessage> requestNodeHealth(boolean flag);

    Observable<OutHealthMessage> requestNodeHealthPeriodic(long period);

    Observable<OutHealthMessage> requestNodeHealthPeriodic(boolean flag, long period);

    Maybe requestNodeInfo();

    Maybe<NodeReadingMessage> requestNodeReading();

    Maybe requestRadioChannelDownConfig();

    Maybe<LoraChannelGroup0Message> requestRadioChannelGroup0Config();

    Maybe requestRadioGeneralConfig();

    Maybe<Long> requestRadioNetworkId();

    Maybe<OutLoraSlotTimeMessage> requestRadioSlotTimeConfig();

    Maybe<Integer> requestSamplingRateConfig();

    /**
     * In AnalogNode this requests the ANALOG_CONFIG config type, maps the reply with
     * NodeRequestMapper and casts the result to SensorConfigAnalog.
     */
    Maybe<T> requestSensorConfig();

    Completable sendCloudRadioAuth(int id, String text, boolean flag);

    Completable sendCloudV1Config(RadioConfig radioConfig, int value);

    Completable sendCloudV1Config(RadioConfig radioConfig, Integer first, Integer second, String text, boolean flag);

    Completable sendCloudV2Config(RadioConfig radioConfig, Integer number, Long longValue, String text, boolean flag);

    Completable sendCloudV2RadioJoin(RadioConfig radioConfig, String text);

    Completable sendEmbeddedConfig(RadioConfig radioConfig, int value);

    Completable sendEmbeddedConfig(RadioConfig radioConfig, Integer first, Integer second, String text);

    Completable sendEmbeddedRadioAuth(int id, String text);

    Completable sendMiscCmd0();

    Completable sendNodeConfig(NodeConfig<T> nodeConfig);

    Completable sendNodeReboot();

    Completable sendRadioChannelDownConfig(RadioConfig radioConfig);

    Completable sendRadioChannelGroup0Config(RadioConfig radioConfig);

    Completable sendRadioFullConfig(RadioConfig radioConfig);

    Completable sendRadioGeneralConfig(RadioConfig radioConfig);

    Completable sendRadioJoin(RadioConfig radioConfig, int value);

    Completable sendRadioOffConfig();

    Completable sendRadioSlotTimeConfig(RadioConfig radioConfig);

    Completable sendSamplingRate(int samplingRate);

    /**
     * In AnalogNode both the volt and the SIPI config go out in one DravoLioMessage, and one of
     * them may be null. The send completes only when the ResponseMessage carries ResultCode.OK.
     */
    Completable sendSensorConfig(T sensorConfig);

    Completable sendSetNodeId(long nodeId);

    Completable sendSetTime(ZonedDateTime time);

    Maybe<Boolean> showDialogAfterUpdatedFirmware();

    Flowable<Integer> updateToLatestFirmware(int value);

    Completable waitLoraSessionActivated();
}
