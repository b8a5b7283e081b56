/*
 * Simulates a sensor node in memory. Requests a real node would answer over the radio are served
 * from this object's fields or from messages built by a MessageFactory. Send methods either
 * overwrite those fields or just complete. Network id, sampling rate, radio config, node id, last
 * reading and last boot time are shared by both sides, so a send followed by a request reads back
 * the new value. Subclasses supply the node type, fake readings and sensor config, which this
 * class feeds into node-config building, data recovery and historic-data export. Several calls add
 * fixed delays so they behave like a device answering later.
 */
package app.nodes;

import com.brivano.ls.lib.config.NodeConfig;
import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.config.radios.RadioConfig;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;
import com.brivano.ls.lib.exceptions.LsLoraSessionException;
import com.brivano.ls.lib.exceptions.LsNodeInfoUnavailable;
import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.exceptions.LsUnsupportedFirmwareVersion;
import com.brivano.ls.lib.nodes.NodeGenerics;
import com.brivano.ls.lib.nodes.NodeType;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import util.DataUtils;

import registry.NodeRegistry;

import firmware.BaseNodeCallback;
import firmware.FirmwareCatalog;
import firmware.FirmwareRelease;

import app.csv.HistoricData;
import app.csv.HistoricDataCreator;
import app.csv.HistoricDataSuppliers;
import format.DataFormat;
import app.csv.FormatType;

import app.message.RadioConfigMessage;

import app.meldador.AbstractMessage;
import app.meldador.NodeInfoMessage;
import app.meldador.LinkCheckMessage;
import app.meldador.LoraChannelGroup0Message;
import app.meldador.LoraChannelsMessage;
import app.meldador.LoraRegionMessage;
import app.meldador.LoraJoinMessage;
import app.meldador.LoraState;
import app.meldador.NodeReadingMessage;
import app.meldador.OutHealthMessage;
import app.meldador.OutLoraSessionMessage;
import app.meldador.OutLoraSlotTimeMessage;
import app.meldador.RecoverAllDataWrapper;

import app.simulator.DateRange;
import app.simulator.MessageFactory;

public abstract class AbstractFakeNode implements NodeGenerics {

    /**
     * Shared by every instance; it draws the initial network id and picks which pooled message
     * each data-recovery tick adds.
     */
    public static final Random random = new Random();
    public static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(AbstractFakeNode.class);
    /**
     * Fixed at construction and passed to the MessageFactory, so every generated message carries
     * this prCode and serial number.
     */
    public final int prCode;
    public final int serialNumber;

    /**
     * Looked up from the node type in the constructor. It is also the version the node reports as
     * its own, through getFirmwareVersion and requestNodeInfo.
     */
    public final FirmwareRelease latestFirmware;
    /**
     * Builds every outgoing message (health, info, radio, sampling-rate, LoRa) for this node's
     * serial number and prCode.
     */
    public final MessageFactory messageFactory;

    /**
     * Starts random and changes only through sendEmbeddedConfig or sendCloudV1Config when both a
     * network id and a password are passed.
     */
    public long networkId;
    public int samplingRate;
    /**
     * Stays null until requestNodeReading succeeds or setLastReading is called; getLastReading
     * throws while it is null.
     */
    public NodeReadingMessage lastReading;
    /**
     * Each radio send replaces the whole object; all radio request methods build their answers
     * from whatever instance is current.
     */
    public RadioConfig radioConfig;
    /**
     * Defaults to the serial number. sendSetNodeId changes it, and requestFactoryReset uses its
     * current value as the registry key.
     */
    public long nodeId;

    /**
     * Base for the uptime in every health message; sendNodeReboot and a finished firmware update
     * move it to the current instant.
     */
    public Instant lastBootTime = Instant.now();

    /**
     * Uses a fixed default serial number, which then also becomes the node id.
     */
    public AbstractFakeNode(int prCode) {
        this(prCode, 47554);
    }

    /**
     * Node id is taken from the serial number, widened to long.
     */
    public AbstractFakeNode(int prCode, int serialNumber) {
        this(prCode, serialNumber, serialNumber);

    }

    /**
     * getNodeType is abstract and is called here. Subclass overrides therefore run before the
     * subclass's own field initializers, so they must not read subclass instance fields.
     */
    public AbstractFakeNode(int prCode, int serialNumber, long nodeId) {
        log.info("Initializing a fake node of type {} with serial number {} and nodeId {}",
                this.getClass().getSimpleName(), serialNumber, nodeId);
        this.prCode = prCode;
        this.serialNumber = serialNumber;
        this.nodeId = nodeId;
        this.latestFirmware = FirmwareCatalog.getNodeLatestFirmware(getNodeType());
        this.messageFactory = new MessageFactory(serialNumber, prCode);
        setSamplingRate(30);
        // nextInt(50000) yields 0..49999, so the starting network id lies in 200..50199.
        setNetworkId(random.nextInt(50000) + 200);
        // The starting config is Europe with slot time 30. This is not the same as
        // getDefaultRadioConfig, which uses slot time 15 for any region.
        setRadioConfig(new RadioConfig.RadioConfigBuilder(
                RadioRegionsConfigs.RadioRegion.EUROPE).withSlotTime(30).build());
    }

    @Override
    public final boolean isNodeType(NodeType nodeType) {
        return getNodeType().equals(nodeType);
    }

    @Override
    public final long getNodeId() {
        return nodeId;
    }

    @Override
    public final int getPrCode() {
        return prCode;
    }

    @Override
    public final Maybe<Long> getSerialNumber(boolean downlinkRetry) {
        // The serial number is returned at once; downlinkRetry has no effect here.
        return Maybe.just((long) serialNumber);
    }

    /**
     * The base slot is the region's minimum seconds per message times segments. The full slot is
     * kept only if the sampling rate is strictly above 6/5 of it; otherwise it is cut to 5/6.
     * Example: a 2 s minimum and 10 segments give 20; the threshold is 24. A rate of 30 returns
     * 20. A rate of 24 returns (int) 16.67 = 16.
     */
    @Override
    public Maybe<Integer> getSlotTime(int samplingRate, int segments, RadioRegionsConfigs.RadioRegion radioRegion) {
        double slotTime = getSlotTimeDataOnly(radioRegion, segments);
        if (samplingRate > slotTime * 6d / 5d) {
            return Maybe.just((int) slotTime);
        }
        // subtract 1/6 of the time
        return Maybe.just((int) (slotTime * 5d / 6d));
    }

    /**
     * Same rule, but the full data-only slot is also kept when the rate beats 6/5 of the passed
     * slotTime. Example: data-only 20 and slotTime 10 give thresholds 24 and 12. A rate of 15
     * passes the second test and returns 20.
     */
    public final Maybe<Integer> getSlotTime(int samplingRate, int segments, RadioRegionsConfigs.RadioRegion radioRegion, double slotTime) {
        double slotTimeDataOnly = getSlotTimeDataOnly(radioRegion, segments);
        if (samplingRate > slotTimeDataOnly * 6d / 5d || samplingRate > slotTime * 6d / 5d) {
            return Maybe.just((int) slotTimeDataOnly);
        }
        // subtract 1/6 of the time
        return Maybe.just((int) (slotTimeDataOnly * 5d / 6d));
    }

    /**
     * Zero segments give 0, so both getSlotTime overloads return 0 and minSamplingRateForRegion
     * falls back to the standalone minimum.
     */
    public final double getSlotTimeDataOnly(RadioRegionsConfigs.RadioRegion radioRegion, int segments) {
        return RadioRegionsConfigs.getMinSecondsPerMessage(radioRegion) * segments;
    }

    @Override
    public final NodeType.UsbPoweredInfo getUsbPoweredInfo(OutHealthMessage healthMessage) {
        // The node type decides the USB variant only when the health message reports USB power;
        // any other report maps to battery powered.
        return healthMessage.isPoweredByUSB() ? getNodeType().getUsbPoweredInfo() : NodeType.UsbPoweredInfo.BATTERY_POWERED;
    }

    @Override
    public final Maybe<NodeType.UsbPoweredInfo> getUsbPoweredInfo() {
        // Derived from a freshly built health message, so the answer is always present.
        return requestNodeHealth(true).map(this::getUsbPoweredInfo);
    }

    /**
     * buffer groups the recovery stream into lists of up to maxSimultaneousRequests, and
     * lastOfBatch emits only the last entry of each list. Every entry is the same growing wrapper,
     * so the caller sees it once per batch, plus once for a final partial batch. RxJava's buffer
     * rejects a count below 1.
     */
    @Override
    public final Flowable<RecoverAllDataWrapper> requestDataRecovery(ZonedDateTime start, ZonedDateTime end, int maxSimultaneousRequests) {
        return requestDataRecovery(start, end, false)
                .buffer(maxSimultaneousRequests)
                .flatMap(AbstractFakeNode::lastOfBatch);
    }

    /**
     * recoverAll does not change the result. The node pools one health message and one fake
     * reading, then emits one tick per 240 s of the requested range. Example: one hour gives 3600
     * / 240 = 15 ticks. If end is before start the count is negative, which intervalRange rejects.
     * toIntExact throws if the count exceeds the int range.
     */
    @Override
    public final Flowable<RecoverAllDataWrapper> requestDataRecovery(ZonedDateTime start, ZonedDateTime end, boolean recoverAll) {

        log.info("Requested a data recovery from {} to {}", start, end);

        // Every tick adds a randomly picked message to the same wrapper
        RecoverAllDataWrapper recoverAllDataWrapper = new RecoverAllDataWrapper(getNodeId(), getPrCode());
        List<AbstractMessage> generatedMessages = new ArrayList<>();
        generatedMessages.add(messageFactory.getHealthMessageWithCurrentUptime(lastBootTime, latestFirmware.version));
        // The cast requires each subclass's fake reading to also be an AbstractMessage; otherwise
        // this line throws ClassCastException.
        generatedMessages.add((AbstractMessage) getFakeReading());

        long timeDiffSecods = end.toEpochSecond() - start.toEpochSecond();
        int nrMessages = Math.toIntExact(timeDiffSecods / 240);

        // 500 microseconds per tick converted to seconds, times one tick per 240 s of range; one
        // hour gives 0.0075.
        double expectedFinishingTimeMs = Math.pow(10, -6) * 500 / 240.0 * timeDiffSecods;
        log.info("Sending a total of {} messages. Will take {} seconds to finish", nrMessages, expectedFinishingTimeMs);
        // Ticks start immediately and are 500 microseconds apart, on RxJava's computation
        // scheduler.
        return Flowable.intervalRange(0, nrMessages, 0, 500, TimeUnit.MICROSECONDS)
                .map(index -> addRandomRecoveredMessage(generatedMessages, recoverAllDataWrapper));
    }

    /**
     * Picks uniformly from the list, so the list must not be empty; here it always holds two
     * entries.
     */
    private static RecoverAllDataWrapper addRandomRecoveredMessage(
            List<AbstractMessage> messages, RecoverAllDataWrapper recoverAllDataWrapper) {
        recoverAllDataWrapper.addRecoveredMessage(messages.get(random.nextInt(messages.size())));
        return recoverAllDataWrapper;
    }

    /**
     * Takes the final element of the batch, so the batch must not be empty.
     */
    private static Flowable<RecoverAllDataWrapper> lastOfBatch(List<RecoverAllDataWrapper> batch) {
        return Flowable.just(batch.get(batch.size() - 1));
    }

    private void setNetworkId(int networkId) {
        this.networkId = networkId;
        log.info("New network id is {}", networkId);
    }

    private void setRadioConfig(RadioConfig radioConfig) {
        this.radioConfig = radioConfig;
        log.info("Replaced radio config with new values: {}", radioConfig);
    }

    private void setSamplingRate(int samplingRate) {
        this.samplingRate = samplingRate;
        log.info("New sampling rate is {}", samplingRate);
    }

    @Override
    public final Completable checkLoraSessionActivated() {
        return Completable.complete();
    }

    @Override
    public final Completable checkFirmwareFixes() {
        return Completable.complete();
    }

    @Override
    public final NodeConfig<SensorConfig> fromJsonToNodeConfig(String input) {
        log.info("Importing json config");
        NodeConfig nodeConfig = NodeConfig.fromJson(input);
        if (!nodeConfig.getConfigName().equals(getSensorConfigName())) {
            throw new LsRuntimeException("Received config file from different node, expected " +
                    getSensorConfigName() + " but received " + nodeConfig.getConfigName(), 0);
        }
        return nodeConfig;
    }

    /**
     * Resolves the reported firmware version, then the network id, then groups the messages and
     * yields one HistoricData per message class.
     */
    @Override
    public final Observable<HistoricData> generateHistoricDataFromMessages(
            List messages, ZoneId zone, double latitude, double longitude) {
        return getFirmwareVersion()
                .flatMapObservable(fwVersion ->
                        historicDataFromNetworkId(messages, zone, latitude, longitude, fwVersion));
    }

    /**
     * Every record from every group is collected into one list, emitted once. An empty message
     * list yields a single empty list.
     */
    @Override
    public final Observable<List<HistoricData>> generateHistoricDataFromMessagesWithFormat(
            List messages, ZoneId zone, double latitude, double longitude, DataFormat formatSpec) {
        return getFirmwareVersion()
                .flatMapObservable(fwVersion -> historicDataFormatFromNetwork(
                        messages, formatSpec, zone, latitude, longitude, fwVersion))
                .toList()
                .toObservable();
    }

    /**
     * Built from the given region alone; the node's current radioConfig is not consulted.
     */
    @Override
    public RadioConfig getDefaultRadioConfig(RadioRegionsConfigs.RadioRegion radioRegion) {
        return new RadioConfig.RadioConfigBuilder(radioRegion)
                .withSlotTime(15)
                .build();
    }

    /**
     * The returned object must also be an AbstractMessage, because requestDataRecovery casts it to
     * one.
     */
    public abstract NodeReadingMessage getFakeReading();

    @Override
    public abstract NodeType getNodeType();

    /**
     * Firmware Version
     *********************************************************/

    @Override
    public final Maybe<BaseNodeCallback> getFirmwareVersion() {
        // Built from the latest firmware release, so the node always reports that release as its
        // running version.
        return Maybe.just(messageFactory.getInfoMessage(latestFirmware.version).getFirmwareVersion());
    }

    @Override
    public final Maybe<DateRange> getIntervalData() {
        return Maybe.just(messageFactory.getOutIntervalDataMessage());
    }


    @Override
    public final Maybe<Boolean> hasFirmwareUpdate() {
        // Compares the reported version against latestFirmware.version via canBeUpdatedWith.
        log.info("Checking if firmware update available");
        return getFirmwareVersion().map(this::checkFirmwareUpdate);
    }

    @Override
    public final Maybe<Boolean> isLoraConfigV1Supported() {
        // True when the reported version is at or above RadioConfigMessage.firstBand; the bound is
        // inclusive.
        return getFirmwareVersion().map(AbstractFakeNode::isLoraConfigV1Supported);
    }

    @Override
    public final Maybe<Boolean> isRawDataEventSupported() {
        // True when the reported version is at or above RadioConfigMessage.secondBand; the bound
        // is inclusive.
        return getFirmwareVersion().map(AbstractFakeNode::isRawDataEventSupported);
    }

    public final void setLastReading(NodeReadingMessage nodeReadingMessage) {
        lastReading = nodeReadingMessage;
    }

    @Override
    public final NodeReadingMessage getLastReading() throws LsNodeInfoUnavailable {
        log.info("Requested last stored node reading, values are {}", lastReading);
        if (lastReading == null) throw new LsNodeInfoUnavailable("No reading available yet", 0);
        return lastReading;
    }

    @Override
    public final FirmwareRelease getLatestFirmware() {
        return latestFirmware;
    }

    @Override
    public final Completable isFirmwareVersionSupported() {
        // Fails with LsUnsupportedFirmwareVersion when the reported version is below the node
        // type's minimum; otherwise completes.
        return getFirmwareVersion().flatMapCompletable(this::checkFirmwareVersionSupported);
    }

    @Override
    public final Completable waitLoraSessionActivated() {
        return requestLoraJoinCfg().flatMapCompletable(this::waitLoraJoinCompletable);
    }

    /**
     * retryWhen resubscribes the whole requestLoraSession chain. Each retry builds a fresh session
     * message, since that Maybe uses fromCallable.
     */
    private CompletableSource waitLoraJoinCompletable(LoraJoinMessage loraJoinMessage) {
        if(loraJoinMessage.isActivationABP()) {
            return Completable.complete();
        } else {
            return requestLoraSession().flatMapCompletable(this::waitLoraStateActivated)
                    .retryWhen(AbstractFakeNode::applyRetryDelay);
        }
    }

    /**
     * When the session is not activated, the node first reboots (5 s delay, boot time reset). Only
     * then does it raise LsLoraSessionException, which is what triggers the retry.
     */
    private CompletableSource waitLoraStateActivated(OutLoraSessionMessage loraSessionMessage) {
        if(loraSessionMessage.isStateActivated()) {
            return Completable.complete();
        } else {
            return sendNodeReboot().andThen(
                    Completable.error(new LsLoraSessionException("Lora join session not activated", 0)));
        }
    }

    /**
     * Each error is paired with a count from 1 to 3, and each surviving error restarts the source
     * after 5 s. Trace: error 1 and error 2 are retried. Error 3 makes retryLoraError throw, which
     * ends the chain. That allows at most three subscriptions in total.
     */
    private static Flowable<Throwable> applyRetryDelay(Flowable<Throwable> errors) {
        return errors.zipWith(Flowable.range(1, 3), AbstractFakeNode::retryLoraError)
                .delay(5, TimeUnit.SECONDS);
    }

    /**
     * Throwing from the zip function turns the handler stream into an error, which retryWhen
     * passes downstream as the final failure. Any error other than LsLoraSessionException is
     * thrown on its first occurrence.
     */
    private static Throwable retryLoraError(Throwable error, Integer retryCount) throws Throwable {
        boolean isLoraException = error instanceof LsLoraSessionException;
        if(!isLoraException || retryCount >= 3) {
            throw error;
        } else {
            return error;
        }
    }

    /**
     * Sampling rate (interval rate)
     *****************************************************/

    @Override
    public final Maybe<Integer> requestSamplingRateConfig() {
        // Built from the current samplingRate field, so it reflects the last sendSamplingRate call
        // or config send.
        return DataUtils.mapMaybe(27, Maybe.just(messageFactory.getSamplingRateMessage(samplingRate)));
    }

    @Override
    public final Completable sendSamplingRate(int newSamplingRate) {
        // The rate changes when this method is called, not when the returned Completable is
        // subscribed.
        setSamplingRate(newSamplingRate);
        return Completable.complete();
    }

    /**
     * Max seconds to take reading
     *****************************************************/

    @Override
    public abstract Maybe getMaxSecondsTakeReading();

    /**
     * ID
     *****************************************************/

    @Override
    public final Completable sendSetNodeId(long nodeId) {
        log.info("Sending new node ID to the node, {}", nodeId);
        // The id changes at call time. Only completion is delayed 5 s, so requestFactoryReset
        // already uses the new id during that window.
        this.nodeId = nodeId;
        return Completable.complete().delay(5, TimeUnit.SECONDS);
    }

    /**
     * Date Time
     ******************************************************/

    @Override
    public final Completable sendSetTime(ZonedDateTime time) {
        // The time is only logged; the completion is delayed 5 s to simulate the device round
        // trip.
        log.info("Sending new time to the node, {}", time);
        return Completable.complete().delay(5, TimeUnit.SECONDS);
    }

    /**
     * Miscellaneous
     ******************************************************/
    public final NodeRegistry getSessionManagerInstance() {
        return NodeRegistry.getInstance(null);
    }

    @Override
    public final Maybe<OutHealthMessage> requestNodeHealth() {
        return requestNodeHealth(true);
    }

    @Override
    public final Maybe<OutHealthMessage> requestNodeHealth(boolean downlinkRetry) {
        // A new message is built each call, with uptime measured from lastBootTime; downlinkRetry
        // has no effect.
        return Maybe.just(healthMessageNow(null));
    }

    @Override
    public final Observable<OutHealthMessage> requestNodeHealthPeriodic(long intervalDurationMs) {
        return requestNodeHealthPeriodic(true, intervalDurationMs);
    }

    @Override
    public final Observable<OutHealthMessage> requestNodeHealthPeriodic(boolean downlinkRetry, long intervalDurationMs) {
        // Observable.interval emits its first health message after one full interval, not at
        // subscription, and keeps emitting until disposed.
        return Observable.interval(intervalDurationMs, TimeUnit.MILLISECONDS)
                .map(this::healthMessageNow);
    }

    @Override
    public final Maybe<Long> requestNodeCoverageTest() {
        log.info("Requested a coverage test");
        // Maybe.just evaluates its argument when this method is called, so the timestamp is the
        // call time, not the subscription time.
        return Maybe.just(Instant.now().getEpochSecond());
    }

    @Override
    public final Maybe<LinkCheckMessage> requestLinkCheckTest() {
        return Maybe.just(messageFactory.getFakeOutLoraLinkMessage());
    }

    @Override
    public final Maybe<NodeReadingMessage> requestNodeReading() {
        // The reading is generated when the method is called. It is stored as lastReading on
        // subscription, before the 3 s delay, so getLastReading can return it before the
        // subscriber receives it.
        return Maybe.just(getFakeReading())
                .doOnSuccess(AbstractFakeNode::logNodeReading)
                .doOnSuccess(this::setLastReading)
                .delay(3, TimeUnit.SECONDS);
    }

    @Override
    public final Completable requestFactoryReset() {
        log.info("Requested a factory reset");
        // The registry entry is removed only after subscription and the 5 s delay; an unsubscribed
        // Completable leaves the node registered.
        return Completable.complete().delay(5, TimeUnit.SECONDS)
                .doOnComplete(this::resetNodeInstance);
    }

    private void resetNodeInstance() {
        // Removes whatever nodeId holds at that moment, including an id set by sendSetNodeId.
        NodeRegistry.getInstance(null).removeNodeInstance(nodeId);
    }

    @Override
    public final Maybe<NodeInfoMessage> requestNodeInfo() {
        // Reports latestFirmware's version, the same source getFirmwareVersion uses.
        return Maybe.just(messageFactory.getInfoMessage(latestFirmware.version));
    }

    @Override
    public final Maybe<LoraJoinMessage> requestLoraJoinCfg() {
        // fromCallable builds a new join message on each subscription.
        return Maybe.fromCallable(this::loraJoinConfigMessage);
    }

    @Override
    public final Maybe<OutLoraSessionMessage> requestLoraSession() {
        // fromCallable builds a new session message per subscription, which the retry loop in
        // waitLoraJoinCompletable relies on.
        return Maybe.fromCallable(this::loraSessionMessage);
    }

    @Override
    public final Maybe<Long> requestRadioNetworkId() {
        return Maybe.just(networkId);
    }

    @Override
    public final Maybe<NodeConfig<SensorConfig>> requestNodeConfig() {
        log.info("Requesting node configuration");
        // Chain: sensor config, then firmware version, then the current radioConfig, then the
        // sampling-rate message, and finally buildNodeConfig combines them.
        return requestSensorConfig().flatMap(this::nodeConfigForFirmware);
    }

    private MaybeSource nodeConfigForFirmware(SensorConfig nodeSpecificConfig) {
        return getFirmwareVersion().flatMap(firmware ->
                requestNodeConfigForVersion(nodeSpecificConfig, firmware));
    }

    @Override
    public final Completable sendNodeConfig(NodeConfig newNodeConfig) {
        log.info("Sending new node configuration, {}", newNodeConfig);
        // defer postpones the cloud/embedded branch and all field updates until subscription.
        return Completable.defer(() -> sendNodeConfigDeferred(newNodeConfig));
    }

    @Override
    public final Completable sendNodeReboot() {
        // Boot time is reset when this method is called. Only the completion waits 5 s.
        lastBootTime = Instant.now();
        log.debug("sendNodeReboot");
        return Completable.complete().delay(5, TimeUnit.SECONDS);
    }

    private CompletableSource sendNodeConfigDeferred(NodeConfig<SensorConfig> newNodeConfig) {
        // The cloud path goes through sendCloudV1Config and the embedded path through
        // sendEmbeddedConfig. Both store the rate.
        if (newNodeConfig.getRadioConfig().isCloud()) {
            return sendCloudV1Config(
                    newNodeConfig.getRadioConfig(),
                    newNodeConfig.getSamplingRate().intValue());
        } else {
            return sendEmbeddedConfig(
                    newNodeConfig.getRadioConfig(),
                    newNodeConfig.getSamplingRate().intValue());
        }
    }

    @Override
    public abstract Maybe<? extends SensorConfig> requestSensorConfig();

    @Override
    public abstract Completable sendSensorConfig(SensorConfig nodeSpecificConfig);

    @Override
    public abstract Maybe showDialogAfterUpdatedFirmware();

    public abstract String getSensorConfigName();

    /**
     * Only the firmware major and minor numbers go into the config, together with the prCode and
     * node id held by this node.
     */
    private NodeConfig buildNodeConfig(
            SensorConfig nodeSpecificConfig,
            RadioConfig radioConfig, BaseNodeCallback firmwareVersion,
            Integer samplingRate) {
        return new NodeConfig.NodeConfigBuilder<>(nodeSpecificConfig, prCode, nodeId)
                .withRadioConfig(radioConfig)
                .withSamplingRate(samplingRate)
                .withFwVersionMajor(firmwareVersion.major)
                .withFwVersionMinor(firmwareVersion.minor)
                .build();
    }

    private MaybeSource requestNodeConfigForRadio(
            SensorConfig nodeSpecificConfig,
            BaseNodeCallback firmwareVersion,
            RadioConfig radioConfig) {
        // The sampling rate comes from requestSamplingRateConfig, so it is the node's current
        // rate, not one taken from the sensor config.
        return requestSamplingRateConfig().map(samplingRate ->
                buildNodeConfig(nodeSpecificConfig, radioConfig, firmwareVersion, samplingRate));
    }

    private MaybeSource requestNodeConfigForVersion(
            SensorConfig nodeSpecificConfig,
            BaseNodeCallback firmwareVersion) {
        // The field value is captured here, and the lambda parameter of the same name shadows the
        // field inside the chain.
        return Maybe.just(radioConfig).flatMap(radioConfig ->
                requestNodeConfigForRadio(nodeSpecificConfig, firmwareVersion, radioConfig));
    }

    /**
     * OTAS
     ****************************************************/

    @Override
    public final Flowable<Integer> updateToLatestFirmware(final int noVersion) {
        // noVersion does not affect the progress. The stream emits 1..100, the first at once and
        // then every 50 ms, so it takes about 5 s. The round and int cast leave each value
        // unchanged. Completion counts as a reboot.
        log.info("Firmware flash requested");
        return Flowable.intervalRange(1, 100, 0, 50, TimeUnit.MILLISECONDS)
                .map(percentage -> (int) (Math.round(percentage.intValue())))
                .doOnComplete(this::finishFirmwareUpdate);
    }

    private void finishFirmwareUpdate() {
        lastBootTime = Instant.now();
    }

    /**
     * Radio Config
     *****************************************************/

    @Override
    public final Maybe<RadioConfig> requestFullRadioConfig() {
        // Returns the instance the last radio send stored.
        return Maybe.just(radioConfig);
    }

    @Override
    public final Maybe<LoraChannelsMessage> requestRadioChannelDownConfig() {
        // All four radio request methods derive their message from the radioConfig current when
        // they are called.
        return Maybe.just(messageFactory.getLoraDownChannelsMessage(radioConfig));
    }

    @Override
    public final Maybe<LoraChannelGroup0Message> requestRadioChannelGroup0Config() {
        return Maybe.just(messageFactory.getLoraChannelGroup0Message(radioConfig));
    }

    @Override
    public final Maybe<LoraRegionMessage> requestRadioGeneralConfig() {
        return Maybe.just(messageFactory.getLoraGeneralConfigMessage(radioConfig));
    }

    @Override
    public final Maybe<OutLoraSlotTimeMessage> requestRadioSlotTimeConfig() {
        return Maybe.just(messageFactory.getLoraSlotTimeMessage(radioConfig));
    }

    @Override
    public final Completable sendRadioFullConfig(RadioConfig radioConfig) {
        // Each of the radio send methods below replaces the whole radioConfig with the argument at
        // call time.
        setRadioConfig(radioConfig);
        return Completable.complete();
    }

    @Override
    public final Completable sendRadioChannelDownConfig(RadioConfig radioConfig) {
        setRadioConfig(radioConfig);
        return Completable.complete();
    }

    @Override
    public final Completable sendRadioChannelGroup0Config(RadioConfig radioConfig) {
        setRadioConfig(radioConfig);
        return Completable.complete();
    }

    @Override
    public final Completable sendRadioGeneralConfig(RadioConfig radioConfig) {
        setRadioConfig(radioConfig);
        return Completable.complete();
    }

    @Override
    public final Completable sendRadioJoin(RadioConfig radioConfig, int retries) {
        // Only completes; no state changes.
        return Completable.complete();
    }

    @Override
    public final Completable sendEmbeddedConfig(RadioConfig radioConfig, Integer samplingRate, Integer networkId, String password) {
        log.info("Sending full config for embedded");
        setRadioConfig(radioConfig);

        if (samplingRate != null)
            setSamplingRate(samplingRate);

        if (networkId != null && password != null)
            setNetworkId(networkId);
        else
            log.warn("Skipped setting radio authentication since networkId and networkPass fields are null");

        return Completable.complete();
    }

    @Override
    public final Completable sendEmbeddedConfig(RadioConfig radioConfig, int samplingRate) {
        // Leaves networkId unchanged, since no credentials are passed.
        return sendEmbeddedConfig(radioConfig, samplingRate, null, null);
    }

    @Override
    public final Completable sendCloudV1Config(RadioConfig radioConfig, Integer samplingRate, Integer networkId, String password, boolean restoreTime) {
        log.info("Sending full config for cloud v1");
        setRadioConfig(radioConfig);

        if (samplingRate != null)
            setSamplingRate(samplingRate);

        if (networkId != null && password != null)
            setNetworkId(networkId);
        else
            log.warn("Skipped setting radio authentication since cloudId and encryptionPass fields are null");

        return restoreTime ? sendNodeReboot() : Completable.complete();
    }

    @Override
    public final Completable sendCloudV1Config(RadioConfig radioConfig, int samplingRate) {
        return sendCloudV1Config(radioConfig, samplingRate, null, null, false);
    }

    @Override
    public final Completable sendCloudV2Config(RadioConfig radioConfig, Integer samplingRate, Long networkId, String joinKey, boolean restoreTime) {
        log.info("Sending full config for cloud v2");
        setRadioConfig(radioConfig);
        if (samplingRate != null)
            setSamplingRate(samplingRate);
        return restoreTime ? sendNodeReboot() : Completable.complete();
    }

    @Override
    public final Completable sendCloudV2RadioJoin(RadioConfig radioConfig, String key) {
        return Completable.complete();
    }

    @Override
    public final Completable sendRadioOffConfig() {
        // Only the region and slot time are copied from the current config into the new one, which
        // has the radio disabled; no other setting is copied explicitly.
        setRadioConfig(new RadioConfig.RadioConfigBuilder(radioConfig.getRadioRegion())
                .withSlotTime(radioConfig.getSlotTime())
                .hasRadioEnabled(false)
                .build());
        log.info("Turned radio off");
        return Completable.complete();
    }

    @Override
    public final Completable sendCloudRadioAuth(int networkId, String joinKey, boolean restoreTime) {
        return Completable.complete();
    }

    @Override
    public final Completable sendEmbeddedRadioAuth(int password, String joinKey) {
        return Completable.complete();
    }

    @Override
    public final Completable sendRadioSlotTimeConfig(RadioConfig radioConfig) {
        setRadioConfig(radioConfig);
        return Completable.complete();
    }

    @Override
    public final Completable sendMiscCmd0() {
        return Completable.complete();
    }

    @Override
    public Maybe<Integer> getMinSamplingRate(RadioRegionsConfigs.RadioRegion radioRegion, int segments) {
        return getMinSamplingRateStandalone()
                .map(minSamplingRateStandalone -> minSamplingRateForRegion(
                        radioRegion, segments, (Integer) minSamplingRateStandalone));
    }

    @Override
    public abstract Maybe getMinSamplingRateStandalone();

    private Integer minSamplingRateForRegion(RadioRegionsConfigs.RadioRegion radioRegion, int segments, Integer minSamplingRateStandalone) {
        double transmissionTimeMsOnly = getSlotTimeDataOnly(radioRegion, segments);
        return (int) Math.max(transmissionTimeMsOnly, minSamplingRateStandalone);
    }

    /**
     * Private
     * ************************/

    private OutHealthMessage healthMessageNow(Long time) {
        // Every call builds a new message from the current lastBootTime, so uptime grows between
        // calls and restarts after a reboot or firmware update.
        return messageFactory.getHealthMessageWithCurrentUptime(lastBootTime, latestFirmware.version);
    }

    private static void logNodeReading(NodeReadingMessage nodeReadingMessage) {
        log.info("Fake reading with values {}", nodeReadingMessage);
    }

    private LoraJoinMessage loraJoinConfigMessage() {
        log.debug("requestLoraJoinCfg");
        // The join message is built with a false argument, and waitLoraJoinCompletable branches on
        // its isActivationABP result.
        return messageFactory.getLoraJoinMessage(false);
    }

    private OutLoraSessionMessage loraSessionMessage() {
        log.debug("requestLoraSession");
        // The session message is always built with state LORA_JOIN_ACTIVATED.
        return messageFactory.getLoraSessionMessage(LoraState.LORA_JOIN_ACTIVATED);
    }

    private static Boolean isLoraConfigV1Supported(BaseNodeCallback firmwareUpdate) {
        return firmwareUpdate.compareTo(RadioConfigMessage.firstBand) >= 0;
    }

    private static Boolean isRawDataEventSupported(BaseNodeCallback firmwareUpdate) {
        return firmwareUpdate.compareTo(RadioConfigMessage.secondBand) >= 0;
    }

    private Boolean checkFirmwareUpdate(BaseNodeCallback firmwareUpdate) {
        log.info("Current node's fw version {} Latest version is {}", firmwareUpdate, latestFirmware.toString());
        // The decision is left to canBeUpdatedWith, comparing the reported version against the
        // latest release's version.
        return firmwareUpdate.canBeUpdatedWith(latestFirmware.version);
    }

    private CompletableSource checkFirmwareVersionSupported(BaseNodeCallback firmwareUpdate) {
        // The bound is inclusive: a version equal to the node type's minimum is supported.
        if (firmwareUpdate.compareTo(getNodeType().getMinFwVersion()) < 0) {
            return Completable.error(new LsUnsupportedFirmwareVersion(this, firmwareUpdate));
        } else {
            return Completable.complete();
        }
    }

    private ObservableSource<HistoricData> historicDataFromMessages(
            List<AbstractMessage> messages,
            ZoneId zone,
            double latitude,
            double longitude,
            BaseNodeCallback firmwareUpdate,
            Long networkId) {
        // groupBy splits the messages by concrete class, toList collects each group, and each
        // group becomes one HistoricData. An empty list emits nothing.
        return Observable.fromIterable(messages)
                .groupBy(AbstractMessage::getClass)
                .flatMapSingle(Observable::toList)
                .map(groupedMessages -> buildHistoricDataMessage(
                        zone, latitude, longitude, firmwareUpdate, groupedMessages));
    }

    private HistoricData setDataFields(
            HistoricData historicData, ZoneId zoneId, double latitude, double longitude,
            BaseNodeCallback firmwareUpdate) {
        historicData.zone = zoneId;
        historicData.latitude = latitude;
        historicData.longitude = longitude;
        // Overwrites location, zone and firmware on the object the creator returned and hands back
        // that same object; hwVersion is always set to "4".
        historicData.fwVersion = firmwareUpdate.toString();
        historicData.hwVersion = "4";
        return historicData;
    }

    private ObservableSource<HistoricData> historicDataFromNetworkId(
            List<AbstractMessage> messages, ZoneId zone, double latitude, double longitude, BaseNodeCallback firmwareUpdate) {
        return requestRadioNetworkId().flatMapObservable(networkId ->
                historicDataFromMessages(messages, zone, latitude, longitude, firmwareUpdate, networkId));
    }

    private HistoricData buildHistoricDataMessage(
            ZoneId zoneId, double latitude, double longitude, BaseNodeCallback firmwareUpdate, List<AbstractMessage> m) {
        // The supplier is chosen by the superclass of the first message's class. That is sound
        // only because every message in a group has the same concrete class, and a group is never
        // empty.
        HistoricDataCreator historicDataFactory = HistoricDataSuppliers.getSupplier((Class) m.get(0).getClass().getSuperclass());
        log.debug("Building historic data messages: {} of type {}", m.size(), m.get(0).getClass().getSimpleName());
        // The node model comes from the node type for this prCode, and the format type argument is
        // null, meaning unformatted.
        return setDataFields(((HistoricDataCreator) historicDataFactory).get(m, nodeId, networkId, getNodeType().getNodeModelByPrcode(prCode), null),
                zoneId, latitude, longitude, firmwareUpdate);
    }

    private ObservableSource<HistoricData> historicDataFormatFromNetwork(
            List<AbstractMessage> messages, DataFormat formatSpec, ZoneId zone, double latitude, double longitude, BaseNodeCallback firmwareUpdate) {
        // Resolves the network id before grouping, so every record is created with the same id.
        return requestRadioNetworkId().flatMapObservable(networkId ->
                historicFormatMessagesByRadio(messages, formatSpec, zone, latitude, longitude, firmwareUpdate, networkId));
    }

    private ObservableSource<HistoricData> historicFormatMessagesByRadio(
            List<AbstractMessage> messages, DataFormat formatSpec, ZoneId zone, double latitude, double longitude,
            BaseNodeCallback firmwareUpdate, Long networkId) {
        // Same grouping as historicDataFromMessages, but a group may expand into several records,
        // so flatMap is used instead of map.
        return Observable.fromIterable(messages)
                .groupBy(AbstractMessage::getClass)
                .flatMapSingle(Observable::toList)
                .flatMap(groupedMessages -> historicFormatMessagesFormatted(
                        formatSpec, networkId, zone, latitude, longitude, firmwareUpdate, groupedMessages));
    }

    private ObservableSource<HistoricData> historicFormatMessagesFormatted(
            DataFormat formatSpec, Long networkId, ZoneId zone, double latitude, double longitude,
            BaseNodeCallback firmwareUpdate, List<AbstractMessage> messages) {
        HistoricDataCreator historicDataFactory =
                HistoricDataSuppliers.getSupplier((Class) messages.get(0).getClass().getSuperclass());
        log.debug("Building historic data for {} messages of type {}", messages.size(), messages.get(0).getClass().getSimpleName());
        // When no creator is registered for the message family, the group is dropped and nothing
        // is emitted for it.
        if (historicDataFactory != null) {
            List<HistoricData> historicDataList = new ArrayList<>();
            // Messages of the spec's class yield one entry per format type, others a single unformatted one
            if (formatSpec.messageClass.isInstance(messages.get(0))) {
                // Example: a spec whose class matches this group and which lists three format
                // types produces three records for the group.
                for (FormatType formatType : (List<FormatType>) formatSpec.formatTypes) {
                    HistoricData historicData = setDataFields(
                            ((HistoricDataCreator) historicDataFactory).get(messages, nodeId, networkId, getNodeType().getNodeModelByPrcode(prCode), formatType),
                            zone, latitude, longitude, firmwareUpdate);
                    historicDataList.add(historicData);
                }
            } else {
                HistoricData historicData = setDataFields(
                        ((HistoricDataCreator) historicDataFactory).get(messages, nodeId, networkId, getNodeType().getNodeModelByPrcode(prCode), null),
                        zone, latitude, longitude, firmwareUpdate);
                historicDataList.add(historicData);
            }
            return Observable.fromIterable(historicDataList);
        }
        return Observable.empty();
    }

    /**
     * Static accessors called by the pulled-out lambda classes (BaseNodeConfigApplier,
     * NodeConfigMapper, BaseNodeListFunction, BaseNodeRegionFunction, BaseNodeSampleFunction,
     * HistoricDataMapper, DynamicResultMapper, SensorConfigMapper). Each one runs the same code as
     * the lambda written inline above.
     * ************************/

    public static MaybeSource applyFakeSensorConfig(AbstractFakeNode node, SensorConfig nodeSpecificConfig,
                                                    BaseNodeCallback firmwareVersion, RadioConfig radioConfig) {
        // Gives outside callers access to the private radio-to-config step of requestNodeConfig.
        return node.requestNodeConfigForRadio(nodeSpecificConfig, firmwareVersion, radioConfig);
    }

    public static NodeConfig buildNodeConfig(AbstractFakeNode node, SensorConfig nodeSpecificConfig, RadioConfig radioConfig,
                                             BaseNodeCallback firmwareVersion, Integer samplingRate) {
        return node.buildNodeConfig(nodeSpecificConfig, radioConfig, firmwareVersion, samplingRate);
    }

    public static ObservableSource<HistoricData> historicFakeData(double latitude, double longitude, BaseNodeCallback firmwareVersion,
                                                                  AbstractFakeNode node, ZoneId zone, List messages) {
        return node.historicDataFromNetworkId(messages, zone, latitude, longitude, firmwareVersion);
    }

    public static HistoricData historicFakeDataForList(double latitude, double longitude, BaseNodeCallback firmwareVersion,
                                                       AbstractFakeNode node, ZoneId zone, List messages) {
        // messages must be a non-empty list of one concrete class, as buildHistoricDataMessage
        // reads its first element.
        return node.buildHistoricDataMessage(zone, latitude, longitude, firmwareVersion, messages);
    }

    public static ObservableSource<HistoricData> historicDataFromMessages(AbstractFakeNode node, List messages, ZoneId zone, double latitude,
                                                                          double longitude, BaseNodeCallback firmwareVersion, Long networkId) {
        return node.historicDataFromMessages(messages, zone, latitude, longitude, firmwareVersion, networkId);
    }

    public static ObservableSource<HistoricData> historicDataFormatFromNetwork(AbstractFakeNode node, List messages, DataFormat formatSpec, ZoneId zone,
                                                                               double latitude, double longitude, BaseNodeCallback firmwareVersion) {
        return node.historicDataFormatFromNetwork(messages, formatSpec, zone, latitude, longitude, firmwareVersion);
    }

    public static ObservableSource<HistoricData> exportFakeSamplesForTimestamp(double latitude, double longitude, BaseNodeCallback firmwareVersion,
                                                                               DataFormat formatSpec, AbstractFakeNode node, Long networkId, ZoneId zone, List messages) {
        // Skips the firmware and network-id lookups; the caller supplies both.
        return node.historicFormatMessagesByRadio(messages, formatSpec, zone, latitude, longitude, firmwareVersion, networkId);
    }

    public static ObservableSource<HistoricData> exportFakeSamplesForList(double latitude, double longitude, BaseNodeCallback firmwareVersion,
                                                                          DataFormat formatSpec, AbstractFakeNode node, Long networkId, ZoneId zone, List messages) {
        // messages must be non-empty, because the creator lookup reads the first element.
        return node.historicFormatMessagesFormatted(formatSpec, networkId, zone, latitude, longitude, firmwareVersion, messages);
    }

    public static Integer minSamplingRateForRegion(AbstractFakeNode node, RadioRegionsConfigs.RadioRegion radioRegion, int segments,
                                                   Integer minSamplingRateStandalone) {
        // Returns the larger of the region's data-only slot and the given standalone minimum.
        return node.minSamplingRateForRegion(radioRegion, segments, minSamplingRateStandalone);
    }

    public static Boolean versionSupportsLoraConfigV1(BaseNodeCallback firmwareVersion) {
        // Applies the inclusive firstBand threshold.
        return isLoraConfigV1Supported(firmwareVersion);
    }

    public static Boolean processCallback(BaseNodeCallback firmwareVersion) {
        // Applies the inclusive secondBand threshold, the same check isRawDataEventSupported uses.
        return isRawDataEventSupported(firmwareVersion);
    }

    public static Flowable<Throwable> processFlowable(Flowable errors) {
        // The argument is raw, but it must emit Throwables, which retryLoraError receives.
        return applyRetryDelay(errors);
    }

    public static Flowable<RecoverAllDataWrapper> processMessageList(List batch) {
        // batch must be non-empty and hold RecoverAllDataWrapper items; the last element is
        // re-emitted.
        return lastOfBatch(batch);
    }
}
