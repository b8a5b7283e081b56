/*
 * Drives one node through the shared MessageQueueHandler: each request builds a ReplyValidator for
 * this node id and the reply class it expects, sends one message, and turns the reply into a
 * Maybe, Completable, Flowable or Observable. Compound operations, such as reading or writing the
 * whole radio or node config, chain single requests with flatMap and andThen, so each message
 * waits for the previous reply and the first error ends the rest. Two pieces of state are kept per
 * node: the cached firmware version, which applyFirmwareVersion fills, and the last reading.
 * Historic data is built per message group by the HistoricData supplier for that group's class.
 */
package com.brivano.ls.lib.nodes;

import com.brivano.ls.lib.config.NodeConfig;
import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.config.radios.RadioConfig;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;
import com.brivano.ls.lib.exceptions.LsException;
import com.brivano.ls.lib.exceptions.LsLoraSessionException;
import com.brivano.ls.lib.exceptions.LsNodeInfoUnavailable;
import com.brivano.ls.lib.exceptions.LsNotImplemented;
import com.brivano.ls.lib.exceptions.LsReplyTimeout;
import com.brivano.ls.lib.exceptions.LsUnsupportedFirmwareVersion;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import firmware.BaseNodeCallback;
import firmware.FirmwareCatalog;
import firmware.FirmwareRelease;

import format.DataFormat;

import app.csv.HistoricData;
import app.csv.HistoricDataCreator;
import app.csv.HistoricDataFactory;
import app.csv.HistoricDataSuppliers;
import app.csv.FormatType;

import app.meldador.AbstractMessage;
import app.meldador.LinkCheckMessage;
import app.meldador.LoraChannelGroup0Message;
import app.meldador.NetworkIdMessage;
import app.meldador.NodeMessage;
import app.meldador.NodeReadingMessage;
import app.meldador.OutHealthMessage;
import app.meldador.OutLoraSessionMessage;
import app.meldador.OutLoraSlotTimeMessage;
import app.meldador.RecoverAllDataWrapper;
import app.meldador.RecoveredDataMessage;
import app.meldador.ResponseMessage;
import app.meldador.ResultCode;
import app.meldador.SamplingRateMessage;
import app.meldador.LoraChannelsMessage;
import app.meldador.LoraJoinMessage;
import app.meldador.LoraRegionMessage;
import app.meldador.NodeInfoMessage;

import app.message.ConfigType;
import app.message.GetDataMessage;
import app.message.GetIntervalDataMessage;
import app.message.GetSampleNowMessage;
import app.message.LoraCoverageMessage;
import app.message.LoraKeysMessage;
import app.message.LoraRadioMessage;
import app.message.LoraSlotTimeMessage;
import app.message.Message;
import app.message.MiscCmdOption;
import app.message.MiscCmdsConfigMessage;
import app.meldador.MiscCmdType;
import app.message.RadioConfigMessage;
import app.message.RequestConfigMessage;
import app.message.SetNodeIdMessage;
import app.message.SetNodeIdV2Message;
import app.message.SimpleCommandMessage;
import app.message.TimeSetMessage;

import node.MessageQueueHandler;
import node.ReplyTimeout;
import node.ReplyValidator;

/**
 * A node on the USB connection. Every request is a lazy Rx chain over the MessageQueueHandler, so
 * nothing is sent until a caller subscribes. Subclasses give the sensor config requests, the
 * reading limits and the node type.
 *
 * The public static methods are the entry points the separate Function, Consumer and Supplier
 * classes of this package use to reach the node's private steps.
 */
public abstract class BaseNode<T extends SensorConfig> implements NodeGenerics<T> {

    /**
     * Shared by the static entry points, which log with the id of the node they are given.
     */
    private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(BaseNode.class);

    /** Slot time budget for each frame a sample needs, in seconds. */
    private static final int DEFAULT_SLOT_TIME = 30;
    /**
     * Used as retry(3) for node info and health, so up to four requests in all, and as retry(2) in
     * waitLoraSessionActivated, so up to three session checks.
     */
    private static final int LORA_SESSION_CHECK_RETRIES = 3;
    private static final int MAX_SIMULTANEOUS_DATA_REQUESTS = 1;

    /**
     * The product code; it selects the node model in buildHistoricData and goes into every
     * NodeConfig and RecoverAllDataWrapper built here.
     */
    protected final int prCode;
    /**
     * Every ReplyValidator made here is built with this id; the join messages and the cloud key
     * message carry it too.
     */
    protected final long nodeId;
    /** The up messages that carry this node's readings. */
    protected final List<Class<? extends NodeMessage>> readingTypes;

    /**
     * Cache read by getFirmwareVersion; only applyFirmwareVersion writes it, and nothing here
     * clears it.
     */
    private BaseNodeCallback firmwareVersion;
    /**
     * Written by requestNodeReading on success and by onEventMessage for any reading message; null
     * until the first one arrives.
     */
    private NodeReadingMessage lastReading;

    public BaseNode(List<Class<? extends NodeMessage>> readingTypes, int prCode, long nodeId) {
        // Kept as given, not copied: requestNodeReading reads it on each call, so later changes to
        // the caller's list change which reply types are accepted.
        this.readingTypes = readingTypes;
        this.prCode = prCode;
        this.nodeId = nodeId;
    }

    public BaseNode(Class<? extends NodeMessage> readingType, int prCode, long nodeId) {
        // singletonList gives a fixed one-element list, so a node built this way accepts exactly
        // that one reading type.
        this(Collections.<Class<? extends NodeMessage>>singletonList(readingType), prCode, nodeId);
    }

    /* ---------------------------------------------------------------------------------------
     * Node type specific
     * ------------------------------------------------------------------------------------- */

    @Override
    public abstract NodeType getNodeType();

    /**
     * Must equal the config name in the JSON that fromJsonToNodeConfig accepts; any other name is
     * refused there.
     */
    public abstract String getSensorConfigName();

    @Override
    public abstract Maybe<T> requestSensorConfig();

    @Override
    public abstract Completable sendSensorConfig(T sensorConfig);

    /**
     * In seconds; requestNodeReading turns it into the reply window in milliseconds.
     */
    @Override
    public abstract Maybe<Integer> getMaxSecondsTakeReading();

    /**
     * The node's own minimum sampling time, raised to the region's air time for the segments.
     */
    @Override
    public Maybe<Integer> getMinSamplingRate(RadioRegionsConfigs.RadioRegion radioRegion, int segments) {
        // The standalone result is mapped, not replaced, so an empty standalone Maybe stays empty;
        // BaseNodeRegionFunction gets this node, the region and the segment count.
        return getMinSamplingRateStandalone().map(new BaseNodeRegionFunction(this, radioRegion, segments, 0)).cast(Integer.class);
    }

    @Override
    public abstract Maybe<Integer> getMinSamplingRateStandalone();

    @Override
    public Maybe<Boolean> showDialogAfterUpdatedFirmware() {
        // Not final, so a node type can override this default of false.
        return Maybe.just(false);
    }

    /* ---------------------------------------------------------------------------------------
     * Plumbing
     * ------------------------------------------------------------------------------------- */

    public final MessageQueueHandler getMessageManagerInstance() {
        // One process-wide handler, so every node sends and waits through the same instance.
        return MessageQueueHandler.getInstance();
    }

    protected final ReplyValidator validatorFor(Class<? extends NodeMessage> replyType) {
        // A fresh validator per request, bound to this nodeId and to the single reply class it
        // must accept.
        ReplyValidator replyValidator = new ReplyValidator(nodeId);
        replyValidator.addValidReplyType(replyType);
        return replyValidator;
    }

    /**
     * Asks the node for one of its configs and waits for the given reply type.
     */
    public final <R> Maybe<R> requestConfig(Class<R> replyClass, ConfigType configType) {
        // The raw cast lets any class past the compile-time bound; cast below errors with
        // ClassCastException if the accepted reply is not an R.
        ReplyValidator replyValidator = validatorFor((Class) replyClass);
        return getMessageManagerInstance()
                .sendAndGet(new RequestConfigMessage(configType), replyValidator)
                .cast(replyClass);
    }

    /**
     * Completes when the reply is a ResponseMessage with the given code; errors otherwise.
     */
    public final Completable isResponseMessageWithCodeCompletable(NodeMessage msg, ResultCode resultCode) {
        // A null msg or any other message type fails instanceof and falls to the error, as does a
        // ResponseMessage with another code.
        if (msg instanceof ResponseMessage && ((ResponseMessage) msg).getResponseCode() == resultCode) {
            return Completable.complete();
        }
        // Code 0 and the reply's text in the message; LsException is checked, so it reaches
        // callers only through the error channel.
        return Completable.error(new LsException("Unexpected reply " + msg, 0));
    }

    protected final Completable sendAndCheckOk(Message msg) {
        // Uses the SHORT reply timeout; the private overload takes the timeout in milliseconds.
        return sendAndCheckOk(msg, ReplyTimeout.SHORT.getValue());
    }

    private Completable sendAndCheckOk(Message msg, long timeoutMillis) {
        // Only a ResponseMessage from this node is accepted; BaseNodeResponseFunction then turns
        // that reply into completion or an error.
        return getMessageManagerInstance()
                .sendAndGet(msg, validatorFor(ResponseMessage.class), timeoutMillis)
                .flatMapCompletable(new BaseNodeResponseFunction(this, 1));
    }

    /**
     * Frames needed for one sample when a frame holds sensorsPerFrame sensors, rounded up.
     */
    public static double getFramesPerSample(double nSensors, double sensorsPerFrame) {
        // Example: 7 sensors at 3 per frame give ceil(2.33) = 3. The division is in doubles, so 0
        // per frame gives Infinity (NaN for 0 sensors) rather than an exception.
        return Math.ceil(nSensors / sensorsPerFrame);
    }

    /* ---------------------------------------------------------------------------------------
     * Identity
     * ------------------------------------------------------------------------------------- */

    @Override
    public final long getNodeId() {
        return nodeId;
    }

    @Override
    public final int getPrCode() {
        return prCode;
    }

    @Override
    public final boolean isNodeType(NodeType nodeType) {
        return getNodeType() == nodeType;
    }

    @Override
    public final Maybe<NodeInfoMessage> requestNodeInfo() {
        // Info, health, LoRa session and link check all send the same SimpleCommandMessage; only
        // the validator's reply class tells them apart.
        return getMessageManagerInstance()
                .sendAndGet(new SimpleCommandMessage(), validatorFor(NodeInfoMessage.class))
                .cast(NodeInfoMessage.class);
    }

    @Override
    public final Maybe<Long> getSerialNumber(boolean downlinkRetry) {
        Maybe<NodeInfoMessage> info = requestNodeInfo();
        if (downlinkRetry) {
            // retry(3) resubscribes on any error, so the info request is sent up to four times
            // before the error reaches the caller.
            info = info.retry(LORA_SESSION_CHECK_RETRIES);
        }
        return info.map(new NodeResultMapper(6));
    }

    @Override
    public final NodeType.UsbPoweredInfo getUsbPoweredInfo(OutHealthMessage outHealthMessage) {
        // A node on USB power reports its type's USB info; any other node reports BATTERY_POWERED,
        // whatever its type.
        return outHealthMessage.isPoweredByUSB() ? getNodeType().getUsbPoweredInfo() : NodeType.UsbPoweredInfo.BATTERY_POWERED;
    }

    @Override
    public final Maybe<NodeType.UsbPoweredInfo> getUsbPoweredInfo() {
        return requestNodeHealth().map(new BaseNodeResponseFunction(this, 11));
    }

    /* ---------------------------------------------------------------------------------------
     * Health
     * ------------------------------------------------------------------------------------- */

    @Override
    public final Maybe<OutHealthMessage> requestNodeHealth() {
        return requestNodeHealth(false);
    }

    @Override
    public final Maybe<OutHealthMessage> requestNodeHealth(boolean downlinkRetry) {
        Maybe<OutHealthMessage> health = getMessageManagerInstance()
                .sendAndGet(new SimpleCommandMessage(), validatorFor(OutHealthMessage.class))
                .cast(OutHealthMessage.class);
        // With downlinkRetry the whole request is sent again on each error, up to three more
        // times; without it the first error ends it.
        return downlinkRetry ? health.retry(LORA_SESSION_CHECK_RETRIES) : health;
    }

    @Override
    public final Observable<OutHealthMessage> requestNodeHealthPeriodic(long period) {
        return requestNodeHealthPeriodic(false, period);
    }

    @Override
    public final Observable<OutHealthMessage> requestNodeHealthPeriodic(boolean downlinkRetry, long period) {
        // The single request, with its retry setting, is built once and handed to
        // toPeriodicRequester with the period unchanged.
        return requestNodeHealth(downlinkRetry).toObservable()
                .compose(MessageQueueHandler.toPeriodicRequester(period));
    }

    /* ---------------------------------------------------------------------------------------
     * Readings
     * ------------------------------------------------------------------------------------- */

    @Override
    public final Maybe<NodeReadingMessage> requestNodeReading() {
        // One validator accepts every reply type in readingTypes, so a node with several reading
        // messages takes whichever arrives.
        final ReplyValidator replyValidator = new ReplyValidator(nodeId);
        for (Class<? extends NodeMessage> readingType : readingTypes) {
            replyValidator.addValidReplyType(readingType);
        }
        // The reply window is the node type's reading time: 90 seconds give 90000 ms, and 1000L
        // keeps the product a long so a large value does not wrap. Of the replies in that window,
        // the first that passes NodeTypeDispatcher's filter is taken and stored as lastReading on
        // success.
        return getMaxSecondsTakeReading()
                .flatMap(seconds -> getMessageManagerInstance()
                        .sendAndGetMultipleResponses(new GetSampleNowMessage(), replyValidator, seconds * 1000L)
                        .cast(NodeReadingMessage.class)
                        .filter(new NodeTypeDispatcher(16))
                        .firstElement())
                .doOnSuccess(reading -> lastReading = (NodeReadingMessage) reading);
    }

    @Override
    public final NodeReadingMessage getLastReading() throws LsNodeInfoUnavailable {
        // Throws instead of returning null, so callers need a requestNodeReading or a reading
        // event first.
        if (lastReading == null) {
            throw new LsNodeInfoUnavailable("No reading taken yet", 0);
        }
        return lastReading;
    }

    /* ---------------------------------------------------------------------------------------
     * Sampling rate and slot time
     * ------------------------------------------------------------------------------------- */

    @Override
    public final Maybe<Integer> requestSamplingRateConfig() {
        return requestConfig(SamplingRateMessage.class, ConfigType.SAMPLING_RATE).map(new NodeResultMapper(0));
    }

    @Override
    public final Completable sendSamplingRate(int samplingRate) {
        // Maybe.just holds the rate so nothing is sent until subscription; BaseNodeConfigFunction
        // gets a ResponseMessage validator for the reply.
        return Maybe.just(samplingRate)
                .flatMapCompletable(new BaseNodeConfigFunction(this, validatorFor(ResponseMessage.class), 1));
    }

    /**
     * Air time for the data frames of one sample: the region's time per message for each
     * segment.
     */
    public double getSlotTimeDataOnly(RadioRegionsConfigs.RadioRegion radioRegion, int segments) {
        // Example: 2.5 s per message and 3 segments give 7.5 s; zero segments give 0.
        return RadioRegionsConfigs.getMinSecondsPerMessage(radioRegion) * segments;
    }

    @Override
    public Maybe<Integer> getSlotTime(int samplingRate, int segments, RadioRegionsConfigs.RadioRegion radioRegion) {
        // Example: a minimum rate of 60 and 7.5 s of air time: a samplingRate of 60 or more gives
        // ceil(7.5) = 8, while 59 gives DEFAULT_SLOT_TIME, 30.
        return getMinSamplingRate(radioRegion, segments)
                .map(minSamplingRate -> samplingRate >= minSamplingRate
                        ? (int) Math.ceil(getSlotTimeDataOnly(radioRegion, segments))
                        : DEFAULT_SLOT_TIME);
    }

    /* ---------------------------------------------------------------------------------------
     * Firmware
     * ------------------------------------------------------------------------------------- */

    @Override
    public final Maybe<BaseNodeCallback> getFirmwareVersion() {
        // The null test runs when this method is called, not on subscription, so a Maybe made
        // before the cache is filled asks the node each time it is subscribed.
        if (firmwareVersion != null) {
            return Maybe.just(firmwareVersion);
        }
        return requestNodeInfo().map(new NodeResultMapper(2)).map(new BaseNodeResponseFunction(this, 0));
    }

    @Override
    public final FirmwareRelease getLatestFirmware() {
        // Looked up in the catalog by node type alone, without asking the node.
        return FirmwareCatalog.getNodeLatestFirmware(getNodeType());
    }

    @Override
    public final Maybe<Boolean> hasFirmwareUpdate() {
        // Compares the node's version with the catalog's latest through BaseNodeFwFunction; a
        // failed version read fails this too.
        return getFirmwareVersion().map(new BaseNodeFwFunction(getLatestFirmware().version, 2));
    }

    /**
     * Errors with LsUnsupportedFirmwareVersion when the node's firmware is below its type's
     * minimum.
     */
    @Override
    public final Completable isFirmwareVersionSupported() {
        return getFirmwareVersion().flatMapCompletable(new BaseNodeResponseFunction(this, 4));
    }

    /**
     * True when the node's firmware is at least the given version.
     */
    public final Maybe<Boolean> isFirmwareVersionSupported(BaseNodeCallback minVersion) {
        return getFirmwareVersion().map(new BaseNodeFwFunction(minVersion, 0));
    }

    @Override
    public final Completable checkFirmwareFixes() {
        return getFirmwareVersion().flatMapCompletable(new BaseNodeResponseFunction(this, 12));
    }

    /**
     * The app carries no firmware images, so there is nothing to send: the flash fails with
     * LsNotImplemented and reports no progress.
     */
    @Override
    public final Flowable<Integer> updateToLatestFirmware(int value) {
        return Flowable.error(new LsNotImplemented("No firmware image to flash node " + nodeId, 0));
    }

    /* ---------------------------------------------------------------------------------------
     * Commands
     * ------------------------------------------------------------------------------------- */

    @Override
    public final Completable sendSetTime(ZonedDateTime time) {
        // The given time is sent as is; callers that restore the time pass ZonedDateTime.now()
        // inside a defer.
        return sendAndCheckOk(new TimeSetMessage(time));
    }

    @Override
    public final Completable sendSetNodeId(long newNodeId) {
        // SetNodeIdV2Message.header serves as the minimum firmware version: at or above it the
        // long id goes in a V2 message; below it the id is cast to int, keeping only its low 32
        // bits, so 4294967297 would be sent as 1.
        return isFirmwareVersionSupported(SetNodeIdV2Message.header)
                .flatMapCompletable(useV2 -> sendAndCheckOk(useV2
                        ? new SetNodeIdV2Message(newNodeId)
                        : new SetNodeIdMessage((int) newNodeId)));
    }

    /**
     * The app holds no down message for a reboot: this signals LsNotImplemented.
     */
    @Override
    public final Completable sendNodeReboot() {
        return Completable.error(new LsNotImplemented("No reboot message for node " + nodeId, 0));
    }

    /**
     * The app holds no down message for a factory reset: this signals LsNotImplemented.
     */
    @Override
    public final Completable requestFactoryReset() {
        return Completable.error(new LsNotImplemented("No factory reset message for node " + nodeId, 0));
    }

    @Override
    public final Completable sendMiscCmd0() {
        // values()[0] is the first MiscCmdOption in declaration order, so reordering that enum
        // changes what this sends.
        return sendAndCheckOk(new MiscCmdsConfigMessage(
                MiscCmdType.MISC_CMD_LORA_CERT_MODULE, MiscCmdOption.values()[0]));
    }

    /* ---------------------------------------------------------------------------------------
     * Whole node config
     * ------------------------------------------------------------------------------------- */

    @Override
    public final Maybe<NodeConfig<T>> requestNodeConfig() {
        // Requests run in strict order: sensor config, firmware version, full radio config,
        // sampling rate; an empty or failed step ends the whole result the same way.
        return requestSensorConfig()
                .flatMap(sensorConfig -> getFirmwareVersion()
                        .flatMap(fwVersion -> requestFullRadioConfig()
                                .flatMap(radioConfig -> requestSamplingRateConfig()
                                        .map(new NodeConfigMapper(this, sensorConfig, radioConfig, fwVersion, 0)))))
                .map(nodeConfig -> (NodeConfig<T>) nodeConfig);
    }

    @Override
    public final Completable sendNodeConfig(NodeConfig<T> nodeConfig) {
        final RadioConfig radioConfig = nodeConfig.getRadioConfig();
        // The firmware version is read first and given, with the sensor config, to
        // BaseNodeConfigApplier, which builds the write for the radio config; the sampling rate
        // follows only after that completes, and only when the config holds one.
        return getFirmwareVersion()
                .flatMapCompletable(fwVersion -> (CompletableSource) new BaseNodeConfigApplier(
                        this, nodeConfig.getSensorConfig(), 3, fwVersion).apply(radioConfig))
                .andThen(nodeConfig.getSamplingRate() != null
                        ? sendSamplingRate(nodeConfig.getSamplingRate())
                        : Completable.complete());
    }

    @Override
    public final NodeConfig<T> fromJsonToNodeConfig(String json) {
        // Parsed before the name check, so malformed JSON fails inside NodeConfig.fromJson; the
        // raw NodeConfig is returned without checking its generic type.
        NodeConfig nodeConfig = NodeConfig.fromJson(json);
        // A null config name fails equals and is refused too; the error is unchecked, with code 0.
        if (!getSensorConfigName().equals(nodeConfig.getConfigName())) {
            throw new com.brivano.ls.lib.exceptions.LsRuntimeException("Received config file from different node, expected "
                    + getSensorConfigName() + " but received " + nodeConfig.getConfigName(), 0);
        }
        return nodeConfig;
    }

    /* ---------------------------------------------------------------------------------------
     * Radio
     * ------------------------------------------------------------------------------------- */

    @Override
    public RadioConfig getDefaultRadioConfig(RadioRegionsConfigs.RadioRegion radioRegion) {
        // Only the region and a 30 s slot time are set; every other field keeps the builder's
        // default.
        return new RadioConfig.RadioConfigBuilder(radioRegion).withSlotTime(DEFAULT_SLOT_TIME).build();
    }

    @Override
    public final Maybe<Boolean> isLoraConfigV1Supported() {
        // RadioConfigMessage.secondBand is used as the minimum firmware version here.
        return isFirmwareVersionSupported(RadioConfigMessage.secondBand);
    }

    @Override
    public final Maybe<Boolean> isRawDataEventSupported() {
        // Decided by node generation alone, without a request: only G7 nodes answer true.
        return Maybe.just(getNodeType().getNodeGeneration() == NodeType.NodeGeneration.G7);
    }

    @Override
    public final Maybe<LoraRegionMessage> requestRadioGeneralConfig() {
        return requestConfig(LoraRegionMessage.class, ConfigType.LORA_GENERAL);
    }

    @Override
    public final Maybe<LoraChannelGroup0Message> requestRadioChannelGroup0Config() {
        return requestConfig(LoraChannelGroup0Message.class, ConfigType.LORA_CHANNEL_GROUP_0);
    }

    @Override
    public final Maybe<LoraChannelsMessage> requestRadioChannelDownConfig() {
        return requestConfig(LoraChannelsMessage.class, ConfigType.LORA_DOWN_CHANNELS);
    }

    @Override
    public final Maybe<OutLoraSlotTimeMessage> requestRadioSlotTimeConfig() {
        return requestConfig(OutLoraSlotTimeMessage.class, ConfigType.LORA_SLOT_TIME);
    }

    @Override
    public final Maybe<Long> requestRadioNetworkId() {
        return requestConfig(NetworkIdMessage.class, ConfigType.LORA_NET_ID).map(new NodeResultMapper(4));
    }

    @Override
    public final Maybe<LoraJoinMessage> requestLoraJoinCfg() {
        return requestConfig(LoraJoinMessage.class, ConfigType.LORA_JOIN);
    }

    @Override
    public final Maybe<OutLoraSessionMessage> requestLoraSession() {
        return getMessageManagerInstance()
                .sendAndGet(new SimpleCommandMessage(), validatorFor(OutLoraSessionMessage.class))
                .cast(OutLoraSessionMessage.class);
    }

    /**
     * General settings, uplink group, downlink channels and slot time, read one after the other
     * and put together.
     */
    @Override
    public final Maybe<RadioConfig> requestFullRadioConfig() {
        // Each read starts only after the previous reply; BaseNodeConfigApplier gets the group 0
        // and region replies and is applied to the down channels reply to produce the final Maybe.
        return requestRadioGeneralConfig()
                .flatMap(region -> requestRadioChannelGroup0Config()
                        .flatMap(group0 -> requestRadioChannelDownConfig()
                                .flatMap(channels -> (MaybeSource<RadioConfig>) new BaseNodeConfigApplier(
                                        this, group0, 1, region).apply(channels))));
    }

    @Override
    public final Completable sendRadioGeneralConfig(RadioConfig radioConfig) {
        final ReplyValidator replyValidator = validatorFor(ResponseMessage.class);
        // The firmware check runs on every call; its boolean goes to BaseNodeConfigApplier with
        // the config and the validator made above.
        return isLoraConfigV1Supported()
                .flatMapCompletable(useV1 -> (CompletableSource) new BaseNodeConfigApplier(
                        this, radioConfig, 0, replyValidator).apply(useV1));
    }

    @Override
    public final Completable sendRadioChannelGroup0Config(RadioConfig radioConfig) {
        // Only the up channel frequencies go in this message; the downlink write below passes the
        // whole config.
        return sendAndCheckOk(new app.message.LoraChannelsMessage(radioConfig.getChannelsUpFrequencies()));
    }

    @Override
    public final Completable sendRadioChannelDownConfig(RadioConfig radioConfig) {
        return sendAndCheckOk(new app.message.LoraChannelsMessage(radioConfig));
    }

    @Override
    public final Completable sendRadioSlotTimeConfig(RadioConfig radioConfig) {
        return sendAndCheckOk(new LoraSlotTimeMessage(radioConfig));
    }

    @Override
    public final Completable sendRadioFullConfig(RadioConfig radioConfig) {
        // Sent in order: general, group 0, down channels, slot time; each waits for an OK and a
        // failure stops the rest. The null test on down frequencies runs when this method is
        // called, so a null list skips that step.
        return sendRadioGeneralConfig(radioConfig)
                .andThen(sendRadioChannelGroup0Config(radioConfig))
                .andThen(radioConfig.getChannelsDownFrequencies() != null
                        ? sendRadioChannelDownConfig(radioConfig)
                        : Completable.complete())
                .andThen(sendRadioSlotTimeConfig(radioConfig));
    }

    /**
     * Only the region and the slot time carry over from the node's config.
     */
    @Override
    public final Completable sendRadioOffConfig() {
        // Only the general config message is sent, so the node's channel and slot time settings
        // are not rewritten; fields besides region, slot time and the disabled radio take builder
        // defaults.
        return requestFullRadioConfig()
                .flatMapCompletable(radioConfig -> sendRadioGeneralConfig(
                        new RadioConfig.RadioConfigBuilder(radioConfig.getRadioRegion())
                                .withSlotTime(radioConfig.getSlotTime())
                                .hasRadioEnabled(false)
                                .build()));
    }

    @Override
    public final Completable sendRadioJoin(RadioConfig radioConfig, int retries) {
        // Same join message as the cloud V2 form, but with a retry count instead of a key.
        return sendAndCheckOk(new app.message.LoraJoinMessage(radioConfig, nodeId, retries));
    }

    @Override
    public final Completable sendCloudV2RadioJoin(RadioConfig radioConfig, String key) {
        return sendAndCheckOk(new app.message.LoraJoinMessage(radioConfig, nodeId, key));
    }

    @Override
    public final Completable sendEmbeddedRadioAuth(int id, String text) {
        // Unlike the cloud form, this key message carries no node id.
        return sendAndCheckOk(new LoraKeysMessage(id, text));
    }

    @Override
    public final Completable sendCloudRadioAuth(int id, String text, boolean restoreTime) {
        // defer makes ZonedDateTime.now() be read when the step runs, after the key is accepted,
        // not when the chain is built.
        return sendAndCheckOk(new LoraKeysMessage(id, text, nodeId))
                .andThen(restoreTime ? Completable.defer(() -> sendSetTime(ZonedDateTime.now())) : Completable.complete());
    }

    @Override
    public final Completable sendEmbeddedConfig(RadioConfig radioConfig, int samplingRate) {
        // Unlike the overload below, this does not wait for a LoRa session.
        return sendRadioFullConfig(radioConfig).andThen(sendSamplingRate(samplingRate));
    }

    @Override
    public final Completable sendEmbeddedConfig(RadioConfig radioConfig, Integer samplingRate, Integer networkId, String password) {
        // Steps are appended in order: radio, then the key when networkId is set, then the
        // sampling rate when set, and always the session wait; the password is sent only with a
        // networkId.
        Completable completable = sendRadioFullConfig(radioConfig);
        if (networkId != null) {
            completable = completable.andThen(sendEmbeddedRadioAuth(networkId, password));
        }
        if (samplingRate != null) {
            completable = completable.andThen(sendSamplingRate(samplingRate));
        }
        return completable.andThen(waitLoraSessionActivated());
    }

    @Override
    public final Completable sendCloudV1Config(RadioConfig radioConfig, int samplingRate) {
        return sendRadioFullConfig(radioConfig).andThen(sendSamplingRate(samplingRate));
    }

    @Override
    public final Completable sendCloudV1Config(RadioConfig radioConfig, Integer samplingRate, Integer networkId, String password, boolean restoreTime) {
        // Same order as the embedded form, but the key step uses the cloud message with this
        // nodeId and may restore the node's time after it.
        Completable completable = sendRadioFullConfig(radioConfig);
        if (networkId != null) {
            completable = completable.andThen(sendCloudRadioAuth(networkId, password, restoreTime));
        }
        if (samplingRate != null) {
            completable = completable.andThen(sendSamplingRate(samplingRate));
        }
        return completable.andThen(waitLoraSessionActivated());
    }

    @Override
    public final Completable sendCloudV2Config(RadioConfig radioConfig, Integer samplingRate, Long networkId, String joinKey, boolean restoreTime) {
        // The join is always sent right after the radio config, with the key; the time restore,
        // when asked for, follows the join and comes before the sampling rate.
        Completable completable = sendRadioFullConfig(radioConfig).andThen(sendCloudV2RadioJoin(radioConfig, joinKey));
        if (restoreTime) {
            completable = completable.andThen(Completable.defer(() -> sendSetTime(ZonedDateTime.now())));
        }
        if (samplingRate != null) {
            completable = completable.andThen(sendSamplingRate(samplingRate));
        }
        return completable.andThen(waitLoraSessionActivated());
    }

    @Override
    public final Completable checkLoraSessionActivated() {
        // If the session Maybe ends empty, flatMapCompletable completes, so the call passes
        // without a state check.
        return requestLoraSession().flatMapCompletable(new BaseNodeResponseFunction(this, 3));
    }

    /**
     * Checks the LoRa session up to three times, rebooting the node between tries.
     */
    @Override
    public final Completable waitLoraSessionActivated() {
        // Each failed check runs sendNodeReboot, whose error onErrorComplete swallows, then
        // re-emits the check's error; retry(2) allows three checks, and the reboot step also runs
        // after the third failure before its error reaches the caller.
        return checkLoraSessionActivated()
                .onErrorResumeNext(error -> sendNodeReboot().onErrorComplete().andThen(Completable.error(error)))
                .retry(LORA_SESSION_CHECK_RETRIES - 1);
    }

    @Override
    public final Maybe<Long> requestNodeCoverageTest() {
        // Waits with the COVERAGE_TEST timeout; on OK the result is the current Unix time in whole
        // seconds, taken when the reply is handled, so 5999 ms would give 5.
        return getMessageManagerInstance()
                .sendAndGet(new LoraCoverageMessage(), validatorFor(ResponseMessage.class), ReplyTimeout.COVERAGE_TEST.getValue())
                .flatMap(response -> isResponseMessageWithCodeCompletable(response, ResultCode.OK)
                        .andThen(Maybe.just(System.currentTimeMillis() / 1000)));
    }

    @Override
    public final Maybe<LinkCheckMessage> requestLinkCheckTest() {
        // Same command as node info, but waits for a LinkCheckMessage with the LINK_CHECK_TEST
        // timeout.
        return getMessageManagerInstance()
                .sendAndGet(new SimpleCommandMessage(), validatorFor(LinkCheckMessage.class), ReplyTimeout.LINK_CHECK_TEST.getValue())
                .cast(LinkCheckMessage.class);
    }

    /* ---------------------------------------------------------------------------------------
     * Historic data
     * ------------------------------------------------------------------------------------- */

    @Override
    public final Maybe getIntervalData() {
        // Returns the raw reply Maybe without checking its result code.
        return getMessageManagerInstance()
                .sendAndGet(new GetIntervalDataMessage(), validatorFor(ResponseMessage.class));
    }

    @Override
    public final Flowable<RecoverAllDataWrapper> requestDataRecovery(ZonedDateTime from, ZonedDateTime to, int maxSimultaneousRequests) {
        // Delegates to the form below with rawData false.
        return requestDataRecovery(from, to, false);
    }

    /**
     * Asks for the data between the two times and gathers the recovered messages; the wrapper is
     * emitted after each message and once more, finished, when the node stops sending.
     */
    @Override
    public final Flowable<RecoverAllDataWrapper> requestDataRecovery(ZonedDateTime from, ZonedDateTime to, boolean rawData) {
        // One wrapper per call, made when this method runs: every emission is that same object, so
        // subscribing twice to the returned Flowable adds both runs' messages to it.
        final RecoverAllDataWrapper wrapper = new RecoverAllDataWrapper(nodeId, prCode);
        return getMessageManagerInstance()
                .sendAndGetMultipleResponses(new GetDataMessage(from, to, rawData),
                        validatorFor(RecoveredDataMessage.class), ReplyTimeout.RECOVER_DATA.getValue())
                .cast(RecoveredDataMessage.class)
                .map(recovered -> {
                    // The wrapper is emitted after each add, so a subscriber that keeps it sees it
                    // grow.
                    wrapper.addRecoveredMessage(recovered.recoveredMessage);
                    return wrapper;
                })
                // the node stops sending at the end: only that silence ends the recovery
                .onErrorResumeNext(error -> error instanceof LsReplyTimeout ? Flowable.empty() : Flowable.error(error))
                .concatWith(Flowable.fromCallable(() -> {
                    // Runs after a normal end or the reply timeout; any other error skips it, so
                    // finished stays false.
                    wrapper.setFinished(true);
                    return wrapper;
                }));
    }

    @Override
    public Observable generateHistoricDataFromMessages(List<AbstractMessage> messages, ZoneId zoneId, double rangeStart, double rangeEnd) {
        // The firmware version is read first; BaseNodeListFunction receives it with the messages,
        // zone and range.
        return getFirmwareVersion().flatMapObservable(new BaseNodeListFunction(this, messages, zoneId, rangeStart, rangeEnd, 0));
    }

    @Override
    public final Observable generateHistoricDataFromMessagesWithFormat(List messages, ZoneId zoneId, double rangeStart, double rangeEnd, DataFormat format) {
        // toList gathers every table into one list, emitted once when the source ends, so an error
        // drops all of them.
        return getFirmwareVersion().flatMapObservable(new HistoricDataMapper(this, messages, format, zoneId, rangeStart, rangeEnd, 1))
                .toList()
                .toObservable();
    }

    private ObservableSource historicDataByNetwork(List messages, ZoneId zone, double latitude, double longitude, BaseNodeCallback fwVersion) {
        // Asks the node for its network id first, then hands it to HistoricDataMapper.
        return requestRadioNetworkId().flatMapObservable(new HistoricDataMapper(this, messages, zone, latitude, longitude, fwVersion, 0));
    }

    private ObservableSource groupedHistoricData(List<AbstractMessage> messages, ZoneId zone, double latitude, double longitude, BaseNodeCallback fwVersion, Long networkId) {
        // Messages are grouped by NodeResultMapper's key and each group is collected into a list
        // before mapping, so one HistoricData is built per key.
        return Observable.fromIterable(messages)
                .groupBy(new NodeResultMapper(9))
                .flatMapSingle(group -> ((io.reactivex.rxjava3.observables.GroupedObservable) group).toList())
                .map(new HistoricDataMapper(this, networkId, zone, latitude, longitude, fwVersion, 2));
    }

    private HistoricData buildHistoricData(Long networkId, ZoneId zone, double latitude, double longitude, BaseNodeCallback fwVersion, List<AbstractMessage> messages, FormatType format) {
        // The first message's class picks the supplier, so the list must be non-empty (get(0)
        // throws otherwise) and should hold one class, as the grouping callers make it.
        HistoricDataCreator supplier = HistoricDataSuppliers.getSupplier(messages.get(0).getClass());
        // A null format builds the plain table; the node model comes from the node type by this
        // prCode.
        HistoricData historicData = ((HistoricDataFactory) supplier).get(messages, nodeId, networkId,
                getNodeType().getNodeModelByPrcode(prCode), format);
        historicData.zone = zone;
        historicData.latitude = latitude;
        historicData.longitude = longitude;
        // fwVersion must not be null here, since its toString is stored.
        historicData.fwVersion = fwVersion.toString();
        return historicData;
    }

    /* ---------------------------------------------------------------------------------------
     * Entry points for the function classes
     * ------------------------------------------------------------------------------------- */

    public static CompletableSource applyRadioConfig(BaseNode node, RadioConfig radioConfig, ReplyValidator replyValidator, Boolean useV1) {
        // Boolean.TRUE.equals treats a null useV1 like false, so only an explicit true selects
        // LoraRadioMessage.
        Message msg = Boolean.TRUE.equals(useV1) ? new LoraRadioMessage(radioConfig) : new RadioConfigMessage(radioConfig);
        return node.getMessageManagerInstance().sendAndGet(msg, replyValidator)
                .flatMapCompletable(new BaseNodeResponseFunction(node, 5));
    }

    public static MaybeSource<RadioConfig> applyLoraChannels(BaseNode node, LoraChannelGroup0Message group0, LoraRegionMessage region, LoraChannelsMessage channels) {
        // The slot time request is sent only now, after the three earlier replies, and the mapper
        // gets those three to merge with it.
        return node.requestRadioSlotTimeConfig().map(new BaseNodeConfigApplier(group0, region, 2, channels));
    }

    public static RadioConfig applyLoraSlotTime(LoraChannelGroup0Message group0, LoraRegionMessage region, LoraChannelsMessage channels, OutLoraSlotTimeMessage slotTime) {
        // Every radio field comes from the region reply except the channel lists, taken from group
        // 0 (up) and the down channels reply, and the slot time.
        return new RadioConfig.RadioConfigBuilder(region.getRadioRegion())
                .hasRadioEnabled(region.isRadioEnabled())
                .hasAddrEnabled(region.isAdrEnabled())
                .hasEtsiEnabled(region.isEtsiEnabled())
                .has500kHzChannel(region.get500kHzChannelState())
                .withSpreadingFactor(region.getSpreadingFactor())
                .withTxPower(region.getTxPower())
                .withMacVersion(region.getMacVersion())
                .withChannelsUpFrequencies(group0.getChannelFrequencies())
                .withChannelsDownFrequencies(channels.getChannelFrequencies())
                .withSlotTime(slotTime.getSlotTime())
                .build();
    }

    public static CompletableSource applySensorAndRadioConfig(BaseNode node, SensorConfig sensorConfig, BaseNodeCallback fwVersion, RadioConfig radioConfig) {
        // The sensor config is written first, and the radio write starts only if it completes.
        return node.sendSensorConfig(sensorConfig).andThen(node.sendRadioFullConfig(radioConfig));
    }

    public static CompletableSource mapConfigBoolean(BaseNode node, ReplyValidator replyValidator, Boolean useV1) {
        // Same message choice as applyRadioConfig, but built with no config.
        Message msg = Boolean.TRUE.equals(useV1) ? new LoraRadioMessage() : new RadioConfigMessage();
        return node.getMessageManagerInstance().sendAndGet(msg, replyValidator)
                .flatMapCompletable(new BaseNodeResponseFunction(node, 7));
    }

    public static CompletableSource mapConfigInteger(BaseNode node, ReplyValidator replyValidator, Integer samplingRate) {
        // The rate goes out times 1000, so 600 becomes 600000; a null Integer throws on unboxing,
        // and rates above 2147483 overflow int.
        return node.getMessageManagerInstance()
                .sendAndGet(new app.message.SamplingRateMessage(samplingRate * 1000), replyValidator)
                .flatMapCompletable(new BaseNodeResponseFunction(node, 8));
    }

    public static void onEventError(BaseNode node, Throwable throwable) {
        // Logs only the message text, not the stack trace.
        log.error("Node {} event error {}", node.nodeId, throwable.getMessage());
    }

    public static void onEventMessage(BaseNode node, NodeMessage msg) throws LsException {
        // Only reading messages are kept; any other event message is ignored.
        if (msg instanceof NodeReadingMessage) {
            node.lastReading = (NodeReadingMessage) msg;
        }
    }

    public static Boolean compareFirmwareVersions(BaseNodeCallback minVersion, BaseNodeCallback fwVersion) {
        // Equal versions count as supported.
        return fwVersion.compareTo(minVersion) >= 0;
    }

    public static BaseNodeCallback selectFirmwareVersion(BaseNodeCallback latest, BaseNodeCallback fwVersion) {
        // Returns the newer of the two; on a tie the node's own version is kept.
        return fwVersion.compareTo(latest) >= 0 ? fwVersion : latest;
    }

    public static Boolean combineFirmwareVersions(BaseNodeCallback latest, BaseNodeCallback fwVersion) {
        // Decided by the node version's canBeUpdatedWith, not by the ordering used above.
        return fwVersion.canBeUpdatedWith(latest);
    }

    public static ObservableSource historicData(BaseNode node, List messages, ZoneId zone, double latitude, double longitude, BaseNodeCallback fwVersion) {
        return node.historicDataByNetwork(messages, zone, latitude, longitude, fwVersion);
    }

    public static ObservableSource historicDataMessagesStream(double latitude, double longitude, BaseNodeCallback fwVersion, BaseNode node, Long networkId, ZoneId zone, List messages) {
        return node.groupedHistoricData(messages, zone, latitude, longitude, fwVersion, networkId);
    }

    public static HistoricData historicDataFromMessages(double latitude, double longitude, BaseNodeCallback fwVersion, BaseNode node, Long networkId, ZoneId zone, List messages) {
        // A null format builds the plain table.
        return node.buildHistoricData(networkId, zone, latitude, longitude, fwVersion, messages, null);
    }

    public static ObservableSource historicDataWithFormat(double latitude, double longitude, BaseNodeCallback fwVersion, DataFormat format, BaseNode node, ZoneId zone, List messages) {
        // The network id is requested from the node before BaseNodeSampleFunction exports the
        // messages.
        return node.requestRadioNetworkId()
                .flatMapObservable(new BaseNodeSampleFunction(latitude, longitude, fwVersion, format, node, zone, messages));
    }

    /**
     * Groups the messages by type and exports each group.
     */
    public static ObservableSource exportSamplesForTimestamp(double latitude, double longitude, BaseNodeCallback fwVersion, DataFormat format, BaseNode node, Long networkId, ZoneId zone, List messages) {
        // Same grouping as groupedHistoricData, but each group goes to BaseNodeSampleFunction with
        // the format.
        return Observable.fromIterable((List<AbstractMessage>) messages)
                .groupBy(new NodeResultMapper(9))
                .flatMapSingle(group -> ((io.reactivex.rxjava3.observables.GroupedObservable) group).toList())
                .flatMap(new BaseNodeSampleFunction(node, format, fwVersion, networkId, zone, latitude, longitude));
    }

    /**
     * One group of messages of one type: one table per format type when the format is for that
     * type, else the one plain table.
     */
    public static ObservableSource exportSamplesForList(double latitude, double longitude, BaseNodeCallback fwVersion, DataFormat format, BaseNode node, Long networkId, ZoneId zone, List messages) {
        // The first message decides for the whole group, and an empty group throws; a group whose
        // type the format is not for gets one plain table.
        if (!format.messageClass.isInstance(messages.get(0))) {
            return Observable.just(node.buildHistoricData(networkId, zone, latitude, longitude, fwVersion, messages, null));
        }
        final List<HistoricData> historicData = new ArrayList<>();
        // One table per format type, in the order format.formatTypes gives them; an empty list of
        // types yields no tables.
        for (Object formatType : format.formatTypes) {
            historicData.add(node.buildHistoricData(networkId, zone, latitude, longitude, fwVersion, messages, (FormatType) formatType));
        }
        return Observable.fromIterable(historicData);
    }

    public static OutHealthMessage mapHealthInRange(long startTime, long endTime, OutHealthMessage health, BaseNode node) {
        // Passes the health message through unchanged.
        return health;
    }

    public static Integer mapRegionSamplingRate(BaseNode node, RadioRegionsConfigs.RadioRegion region, int segments, Integer minSamplingRate) {
        // The max is taken in doubles and then truncated: a minimum of 60 with 61.7 s of air time
        // gives 61.
        return (int) Math.max(minSamplingRate, node.getSlotTimeDataOnly(region, segments));
    }

    public static OutHealthMessage mapHealthAtTime(BaseNode node, ZonedDateTime time, int index, OutHealthMessage health) {
        return health;
    }

    public static BaseNodeCallback applyFirmwareVersion(BaseNode node, BaseNodeCallback fwVersion) {
        // Fills the cache getFirmwareVersion checks; later calls to it then skip the node request.
        node.firmwareVersion = fwVersion;
        return fwVersion;
    }

    public static SensorConfig applySensorConfig(BaseNode node, SensorConfig sensorConfig) {
        // Logs the config and returns it unchanged.
        log.info("Node {} sensor config {}", node.nodeId, sensorConfig);
        return sensorConfig;
    }

    public static CompletableSource handleLoraSession(BaseNode node, OutLoraSessionMessage session) {
        // Any state other than activated fails with LsLoraSessionException, code 0, naming the
        // state.
        if (session.isStateActivated()) {
            return Completable.complete();
        }
        return Completable.error(new LsLoraSessionException("LoRa session not activated: " + session.getState(), 0));
    }

    public static CompletableSource verifyFirmwareVersion(BaseNode node, BaseNodeCallback fwVersion) {
        // A version equal to the type's minimum passes; only a lower one fails.
        if (fwVersion.compareTo(node.getNodeType().getMinFwVersion()) < 0) {
            return Completable.error(new LsUnsupportedFirmwareVersion(node, fwVersion));
        }
        return Completable.complete();
    }

    public static RadioRegionsConfigs.RadioRegion handleLoraRegion(BaseNode node, LoraRegionMessage region) {
        return region.getRadioRegion();
    }

    public static CompletableSource resolveFirmwareVersion(BaseNode node, BaseNodeCallback fwVersion) {
        log.info("Node {} firmware {}", node.nodeId, fwVersion);
        return Completable.complete();
    }

    public static CompletableSource handleError(BaseNode node, Throwable throwable) {
        // Logs at error level and re-emits the same throwable; handleFailure does the same at warn
        // level.
        log.error("Node {} error {}", node.nodeId, throwable.getMessage());
        return Completable.error(throwable);
    }

    public static CompletableSource handleResponse(BaseNode node, NodeMessage msg) {
        // Only a ResponseMessage with OK completes.
        return node.isResponseMessageWithCodeCompletable(msg, ResultCode.OK);
    }

    public static Boolean handleLoraJoin(BaseNode node, LoraJoinMessage join) {
        return join.isActivationABP();
    }

    public static CompletableSource handleFailure(BaseNode node, Throwable throwable) {
        log.warn("Node {} failure {}", node.nodeId, throwable.getMessage());
        return Completable.error(throwable);
    }

    public static Maybe<Boolean> supplyForFlag(BaseNode node, boolean flag) {
        return Maybe.just(flag);
    }

    public static Maybe<Boolean> supplyOtherForFlag(BaseNode node, boolean flag) {
        // Emits the inverse of flag; supplyForFlag emits it as is.
        return Maybe.just(!flag);
    }

    public static NodeConfig buildNodeConfig(BaseNode node, SensorConfig sensorConfig, RadioConfig radioConfig, BaseNodeCallback fwVersion, Integer samplingRate) {
        // Only the major and minor firmware numbers go into the config.
        return new NodeConfig.NodeConfigBuilder<>(sensorConfig, node.prCode, node.nodeId)
                .withRadioConfig(radioConfig)
                .withSamplingRate(samplingRate)
                .withFwVersionMajor(fwVersion.major)
                .withFwVersionMinor(fwVersion.minor)
                .build();
    }

    public static Flowable mapFlowable(Flowable flowable) {
        return flowable;
    }

    public static List mapMessageList(List messages) {
        // A new list with the same elements, so later changes to either list do not reach the
        // other.
        return new ArrayList<>(messages);
    }

    public static Boolean mapLoraSession(OutLoraSessionMessage session) {
        return session.isStateActivated();
    }

    public static Integer combineErrorAndAttempt(Throwable error, Integer attempt) {
        // Logs the error and passes the attempt number on unchanged.
        log.warn("Attempt {} failed: {}", attempt, error.getMessage());
        return attempt;
    }

    public static boolean isAcceptedResponse(ResponseMessage response) {
        return response.getResponseCode() == ResultCode.OK;
    }

    /**
     * An accepted reply lets the replies that follow through; any other reply ends there.
     */
    public static Flowable<ResponseMessage> onResponseMessage(Flowable<ResponseMessage> responses, ResponseMessage response) {
        return isAcceptedResponse(response) ? responses : Flowable.just(response);
    }

    public static boolean isAcceptedFollowUpResponse(ResponseMessage response) {
        // The opposite of isAcceptedResponse: true for every code except OK.
        return response.getResponseCode() != ResultCode.OK;
    }
}
