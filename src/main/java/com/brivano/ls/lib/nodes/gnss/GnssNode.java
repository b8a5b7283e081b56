/*
 * Drives one GNSS sensor node through the message manager. Each configuration block (sensor
 * settings, base position, correction channel, correction keys) is sent as a request whose reply
 * must carry an OK result code, and is read back with requestConfig. The reactive operators in the
 * public methods get their callbacks from GnssNodeMapper and GnssNodeConsumer, which choose a
 * behaviour by an integer step and call the static bridge methods near the end of the class. The
 * one piece of mutable state is maxTimeReadingTimeSec: a successful sensor-config read updates it,
 * and getMaxSecondsTakeReading and the coverage test read it. Historic data is built by grouping
 * stored messages and turning each group into a HistoricData record.
 */
package com.brivano.ls.lib.nodes.gnss;

import util.DataUtils;

import org.slf4j.LoggerFactory;

import app.csv.HistoricData;
import app.csv.HistoricDataCreator;
import app.csv.HistoricDataFactory;
import app.csv.HistoricDataSuppliers;

import app.message.ConfigType;

import app.protocol.OutGnssCoverageResponseMessage;

import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;
import com.brivano.ls.lib.nodes.BaseNode;
import com.brivano.ls.lib.nodes.BaseNodeListFunction;
import com.brivano.ls.lib.nodes.HistoricDataMapper;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.dynamic.DynamicResultMapper;

import readings.PetitionRssiStats;
import readings.ResponseRssiStats;
import readings.SensorReadingEvent;

import gnss.payload.GnssBasePositionPayload;
import gnss.payload.WelriRaPayload;
import gnss.payload.GnssCorrChPayload;
import gnss.payload.GnssCorrKeysPayload;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.io.Serializable;
import java.time.ZoneId;
import java.util.List;

import firmware.BaseNodeCallback;

import node.ReplyValidator;

import rx.CompletableMapper;

import outgoing.GnssBasePositionMessage;
import outgoing.GnssConfigMessage;
import outgoing.GnssCorrChMessage;
import outgoing.GnssCorrKeysMessage;

import request.CoverageTestRequestMessage;

import app.meldador.AbstractMessage;
import app.meldador.NodeMessage;
import app.meldador.ResponseMessage;
import app.meldador.ResultCode;
import app.meldador.SubtypeReadingBuilder;

import app.gnss.GnssRawDataMessage;

import app.meldador.StatusMessage;

public class GnssNode extends BaseNode<SensorConfigGnss> implements Gnss {

    private static final int TAKE_READING_SECONDS_DIFFERENCE = 5; //máximo 5 segundos antes de terminar de esperar por una lectura


    /**
     * Returned unchanged by getMinSamplingRate and getMinSamplingRateStandalone, whatever region
     * or data rate is passed.
     */
    public static final int MIN_SAMPLING_RATE_TIME_SEC = 3600;

    /**
     * Seconds of air time counted per collection cycle in getSlotTimeDataOnly. It is a double so
     * the slot arithmetic stays in floating point until getSlotTime truncates the result.
     */
    private static final double SECONDS_PER_MSG = 2;
    private static final NodeType nodeType = NodeType.LS_G7_GNSS;

    private final org.slf4j.Logger log = LoggerFactory.getLogger(GnssNode.class);

    /**
     * Seconds to wait for a reading. It starts at 120 and is overwritten by applySensorConfig each
     * time a sensor-config read succeeds, so callers before any successful read get 120.
     */
    private int maxTimeReadingTimeSec = 120;

    @Override
    public final Completable sendSensorConfig(SensorConfigGnss config) {
        // Only a ResponseMessage from this node is accepted as the reply. GnssNodeMapper step 4
        // falls through to its default branch and checks that reply for ResultCode.OK.
        ReplyValidator replyValidator = new ReplyValidator(nodeId);
        replyValidator.addValidReplyType(ResponseMessage.class);
        return getMessageManagerInstance()
                .sendAndGet(new GnssConfigMessage(config.getWelriRa()), replyValidator)
                .flatMapCompletable(new GnssNodeMapper(this, 4)); }

    @Override
    public final Maybe<SensorConfigGnss> requestSensorConfig() {
        // On success, GnssNodeConsumer step 5 stores the sample-now timeout plus 5 seconds before
        // downstream subscribers see the config. On error, step 4 only logs, so the previous wait
        // time stays and the error still propagates.
        return DataUtils.mapWith(7, requestConfig(WelriRaPayload.class, ConfigType.GNSS_CONFIG))
                .doOnError(new GnssNodeConsumer(this, 4))
                .doOnSuccess(new GnssNodeConsumer(this, 5)); }

    @Override
    public final Maybe<SensorBasePositionConfig> requestBasePositionConfig() {
        // Consumer steps 2 and 3 only log the failure or the mapped value; the Maybe passes
        // through unchanged.
        return DataUtils.mapWith(6, requestConfig(GnssBasePositionPayload.class, ConfigType.GNSS_BASE_POSITION_CONFIG))
                .doOnError(new GnssNodeConsumer(this, 2))
                .doOnSuccess(new GnssNodeConsumer(this, 3)); }

    @Override
    public final Maybe<SensorCorrKeysConfig> requestCorrectionsKeys() {
        // Consumer steps 6 and 7 only log; step 7 reaches the consumer's default branch.
        return DataUtils.mapWith(8, requestConfig(GnssCorrKeysPayload.class, ConfigType.GNSS_CORR_KEYS_CONFIG))
                .doOnError(new GnssNodeConsumer(this, 6))
                .doOnSuccess(new GnssNodeConsumer(this, 7)); }

    @Override
    public final Maybe<SensorCorrChConfig> requestCorrectionsChannelConfig() {
        // Consumer steps 0 and 1 only log; the emitted config is not stored on the node.
        return DataUtils.mapWith(3, requestConfig(GnssCorrChPayload.class, ConfigType.GNSS_CORR_CH_CONFIG))
                .doOnError(new GnssNodeConsumer(this, 0))
                .doOnSuccess(new GnssNodeConsumer(this, 1)); }

    @Override
    public final Completable sendBasePositionConfig(SensorBasePositionConfig basePositionConfig) {
        ReplyValidator replyValidator = new ReplyValidator(nodeId);
        replyValidator.addValidReplyType(ResponseMessage.class);
        // Mapper step 3 runs the same OK-code check as the other send methods; only the outgoing
        // message differs.
        return getMessageManagerInstance()
                .sendAndGet(new GnssBasePositionMessage(basePositionConfig.getGnssBasePositionConfig()), replyValidator)
                .flatMapCompletable(new GnssNodeMapper(this, 3)); }

    @Override
    public final Completable sendCorrectionsChannelConfigMessage(SensorCorrChConfig config) {
        ReplyValidator replyValidator = new ReplyValidator(nodeId);
        replyValidator.addValidReplyType(ResponseMessage.class);
        return getMessageManagerInstance()
                .sendAndGet(new GnssCorrChMessage(config.getGnssCorrChConfig()), replyValidator)
                .flatMapCompletable(new GnssNodeMapper(this, 1)); }

    @Override
    public final Completable sendCorrectionKeys(GnssCorrKeysConfig config) {
        ReplyValidator replyValidator = new ReplyValidator(nodeId);
        replyValidator.addValidReplyType(ResponseMessage.class);
        // Unlike the other send methods, the config is passed to the message as given, not
        // unwrapped from a Sensor wrapper.
        return getMessageManagerInstance()
                .sendAndGet(new GnssCorrKeysMessage(config), replyValidator)
                .flatMapCompletable(new GnssNodeMapper(this, 2)); }

    @Override
    public final Maybe<SensorReadingEvent> requestCorrectionsCoverageTest() {
        ReplyValidator replyValidator = new ReplyValidator(nodeId);
        replyValidator.addValidReplyType(OutGnssCoverageResponseMessage.class);
        // The reply timeout comes from getMaxSecondsTakeReading, so this first re-reads the sensor
        // config from the node, which refreshes maxTimeReadingTimeSec. Only then is the coverage
        // request sent. If the config read fails or is empty, the chain ends before anything is
        // sent.
        return getMaxSecondsTakeReading()
                .flatMap(new CompletableMapper(this, replyValidator, 10)); }

    @Override
    public final Observable<HistoricData> generateHistoricDataFromMessages(List<AbstractMessage> messages, ZoneId zone, double latitude, double longitude) {
        return getFirmwareVersion().flatMapObservable(new BaseNodeListFunction(this, messages, zone, latitude, longitude, 1)); }

    @Override
    public final Maybe<Integer> getMaxSecondsTakeReading() {
        // The config is read only for its side effect. GnssNodeConsumer step 5 updates
        // maxTimeReadingTimeSec in doOnSuccess, then mapper step 0 ignores the config and emits
        // that field. For example, a sample-now timeout of 30 yields 35.
        return requestSensorConfig().flatMap(new GnssNodeMapper(this, 0)); }

    @Override
    public final NodeType getNodeType() {
        return nodeType; }

    @Override
    public final String getSensorConfigName() {
        return SensorConfigGnss.CONFIG_NAME; }

    @Override
    public final Maybe<Integer> getSlotTime(int sensorReadingRateSecs, int collectionCycles, RadioRegionsConfigs.RadioRegion region) {
        double slotTimeDataOnly = getSlotTimeDataOnly(region, collectionCycles);
        // The reading rate must exceed 1.2 times the data-only slot to get that slot. For example,
        // 10 collection cycles give a 20.0 s slot and a 24.0 threshold, so a 30 s rate returns 20,
        // while a rate of exactly 24 returns the fallback 1000.
        if (sensorReadingRateSecs > (6.0 * slotTimeDataOnly) / 5) {
            return Maybe.just((int) slotTimeDataOnly); }
        return Maybe.just(1000); }

    @Override
    public final double getSlotTimeDataOnly(RadioRegionsConfigs.RadioRegion region, int collectionCycles) {
        // The region is ignored; the slot is two seconds per collection cycle, so 0 cycles gives
        // 0.0 and a negative count gives a negative slot.
        return SECONDS_PER_MSG * collectionCycles; }

    @Override
    public final Maybe<Integer> getMinSamplingRate(RadioRegionsConfigs.RadioRegion radioRegion, int dataRate) {
        return Maybe.just(MIN_SAMPLING_RATE_TIME_SEC); }

    @Override
    public final Maybe<Integer> getMinSamplingRateStandalone() {
        return Maybe.just(MIN_SAMPLING_RATE_TIME_SEC); }

    public GnssNode(int prCode, long uniqueId) {
        super(StatusMessage.class, prCode, uniqueId); }

    private MaybeSource requestCoverageTestMaybe(ReplyValidator replyValidator, Integer maxTimeSeconds) {
        // The timeout is converted to milliseconds as a long, so 65 s becomes 65000 ms without int
        // overflow, and a null maxTimeSeconds throws when unboxed. The reply is cast to
        // OutGnssCoverageResponseMessage, so any other type fails the stream.
        return DataUtils.mapWith(2, getMessageManagerInstance()
                .sendAndGet(new CoverageTestRequestMessage(43, 4, 10), replyValidator, maxTimeSeconds.intValue() * 1000L)
                .cast(OutGnssCoverageResponseMessage.class)); }

    private static SensorReadingEvent buildCoverageTestResult(OutGnssCoverageResponseMessage response) {
        // The response channel count is the number of set bits in responseChannelsMask; for
        // example, mask 0b1011 counts 3 channels. The SNR and RSSI averages and deviations are
        // copied straight from the reply.
        ResponseRssiStats responseStats = new ResponseRssiStats(
                Integer.bitCount(response.responseChannelsMask),
                response.getAvgSNRResponses(),
                response.getStdevSNRResponses(),
                response.avgRSSIResponses,
                response.stdevRSSIResponses);

        PetitionRssiStats petitionStats = new PetitionRssiStats(
                response.getAvgSNRPetitions(),
                response.getStdevSNRPetitions(),
                response.avgRSSIPetitions,
                response.stdevRSSIPetitions,
                0);
        return new SensorReadingEvent(response.error, responseStats, petitionStats); }

    private static boolean isHistoricDataCandidate(AbstractMessage msg) {
        // Status messages and raw GNSS data messages never become historic data; every other
        // message type passes.
        return !(msg instanceof StatusMessage) && !(msg instanceof GnssRawDataMessage); }

    private CompletableSource checkCorrChResponse(NodeMessage response) {
        // Each of these four checks accepts only a reply carrying ResultCode.OK, the same test
        // GnssNodeMapper applies inline.
        return isResponseMessageWithCodeCompletable(response, ResultCode.OK); }

    private CompletableSource checkBasePositionResponse(NodeMessage response) {
        return isResponseMessageWithCodeCompletable(response, ResultCode.OK); }

    private CompletableSource checkCorrKeysResponse(NodeMessage response) {
        return isResponseMessageWithCodeCompletable(response, ResultCode.OK); }

    private CompletableSource checkSensorConfigResponse(NodeMessage response) {
        return isResponseMessageWithCodeCompletable(response, ResultCode.OK); }

    private HistoricData buildHistoricData(Long radioId, ZoneId zone, double latitude, double longitude, BaseNodeCallback fwVersion, List<AbstractMessage> listMsg) {
        // The supplier is chosen by the class of the first message, so the list must be non-empty
        // (get(0) throws otherwise) and should hold a single message type. The supplier is cast to
        // HistoricDataFactory, so any other HistoricDataCreator throws ClassCastException.
        HistoricDataCreator supplier = HistoricDataSuppliers.getSupplier(listMsg.get(0).getClass());
        log.debug("Building historic data for {} messages of type {}", listMsg.size(), listMsg.get(0).getClass().getSimpleName());
        // Both ids are widened to long, so a null radioId throws NullPointerException on unboxing.
        HistoricData historicData = ((HistoricDataFactory) supplier).get(listMsg, (long)nodeId, (long)radioId, getNodeType().getNodeModelByPrcode(getPrCode()), null);
        historicData.zone = zone;
        historicData.latitude = latitude;
        historicData.longitude = longitude;
        // Zone, location and firmware text are filled in after the factory builds the record, and
        // the hardware version is the same fixed literal for every record.
        historicData.fwVersion = fwVersion.toString();
        historicData.hwVersion = "4";
        return historicData; }

    private ObservableSource streamHistoricDataMessages(List<AbstractMessage> messages, ZoneId zone, double latitude, double longitude, BaseNodeCallback fwVersion, Long radioId) {
        // The messages are filtered, grouped by a key, each group reduced to one value, and each
        // value mapped to a HistoricData that carries the radio id, zone, location and firmware
        // version.
        return Observable.fromIterable(messages)
                .filter(new SubtypeReadingBuilder(8))
                .groupBy(new DynamicResultMapper(4))
                .flatMapSingle(new DynamicResultMapper(5))
                .map(new HistoricDataMapper(this, radioId, zone, latitude, longitude, fwVersion, 4));
    }

    private ObservableSource streamHistoricDataByRadioNetwork(List<AbstractMessage> messageList, ZoneId zone, double latitude, double longitude, BaseNodeCallback fwVersion) {
        // The radio network id is requested from the node first; an empty reply emits no historic
        // data, and a failed one ends the stream with that error.
        return requestRadioNetworkId().flatMapObservable(new HistoricDataMapper(this, messageList, zone, latitude, longitude, fwVersion, 3)); }

    private MaybeSource maxTakeReadingSeconds(SensorConfigGnss config) {
        // The config argument is not read. The value comes from the field, which doOnSuccess in
        // requestSensorConfig has already refreshed by the time mapper step 0 runs.
        return Maybe.just(maxTimeReadingTimeSec); }

    private void applySensorConfig(SensorConfigGnss sensorConfig) {
        log.error("Mapped to SensorConfigGnss");
        // For example, a sample-now timeout of 60 sets the wait to 65 seconds, which the coverage
        // test then uses as its reply timeout.
        maxTimeReadingTimeSec = sensorConfig.getWelriRa().getSampleNowTimeout()+TAKE_READING_SECONDS_DIFFERENCE; }

    /**
     * These log-only handlers leave the node's state untouched; only the sensor-config success
     * path changes anything.
     */
    private void logCorrChConfigError(Throwable configThrowable) {
        log.error("Failed mapping to SensorCorrChConfig with error %s", configThrowable); }

    private void logBasePositionConfigError(Throwable configThrowable) {
        log.error("Failed mapping to SensorBasePositionConfig with error %s", configThrowable); }

    private void logCorrKeysConfigError(Throwable configThrowable) {
        log.error("Failed mapping to SensorCorrKeysConfig with error %s", configThrowable); }

    private void logSensorConfigError(Throwable configThrowable) {
        log.error("Failed mapping to SensorConfigGnss with error %s", configThrowable); }

    private void logCorrChConfigMapped(SensorCorrChConfig config) {
        log.error("Mapped to SensorCorrChConfig"); }

    private void logBasePositionConfigMapped(SensorBasePositionConfig config) {
        log.error("Mapped to SensorBasePositionConfig"); }

    private void logCorrKeysConfigMapped(SensorCorrKeysConfig config) {
        log.error("Mapped to SensorCorrKeysConfig"); }

    // Static entry points used by the function and consumer classes.

    public static void onBasePositionConfigMapped(GnssNode node, SensorBasePositionConfig config) {
        node.logBasePositionConfigMapped(config); }

    public static void onCorrKeysConfigMapped(GnssNode node, SensorCorrKeysConfig config) {
        node.logCorrKeysConfigMapped(config); }

    /**
     * The parameter order differs from the private method it forwards to, so callers must follow
     * this signature, not the instance one.
     */
    public static ObservableSource historicDataMessages(double latitude, double longitude, BaseNodeCallback fwVersion, GnssNode node, Long radioId, ZoneId zone, List messages) {
        return node.streamHistoricDataMessages(messages, zone, latitude, longitude, fwVersion, radioId); }

    public static void onCorrKeysConfigError(GnssNode node, Throwable configThrowable) {
        node.logCorrKeysConfigError(configThrowable); }

    public static boolean isHistoricDataMessage(AbstractMessage msg) {
        return isHistoricDataCandidate(msg); }

    /**
     * Reached through GnssNodeMapper step 0.
     */
    public static MaybeSource maxSecondsTakeReadingMaybe(GnssNode node, SensorConfigGnss config) {
        return node.maxTakeReadingSeconds(config); }

    public static HistoricData historicDataForGroup(double latitude, double longitude, BaseNodeCallback fwVersion, GnssNode node, Long radioId, ZoneId zone, List listMsg) {
        return node.buildHistoricData(radioId, zone, latitude, longitude, fwVersion, listMsg); }

    public static MaybeSource coverageTestWithTimeout(GnssNode node, ReplyValidator replyValidator, Integer maxTimeSeconds) {
        return node.requestCoverageTestMaybe(replyValidator, maxTimeSeconds); }

    public static ObservableSource historicDataByRadioNetwork(GnssNode node, List messageList, ZoneId zone, double latitude, double longitude, BaseNodeCallback fwVersion) {
        return node.streamHistoricDataByRadioNetwork(messageList, zone, latitude, longitude, fwVersion); }

    public static SensorReadingEvent coverageTestResult(OutGnssCoverageResponseMessage response) {
        return buildCoverageTestResult(response); }

    /**
     * Reached through GnssNodeConsumer step 5. This is the only path that writes
     * maxTimeReadingTimeSec.
     */
    public static void onSensorConfigMapped(GnssNode node, SensorConfigGnss sensorConfig) {
        node.applySensorConfig(sensorConfig); }

    public static void onBasePositionConfigError(GnssNode node, Throwable configThrowable) {
        node.logBasePositionConfigError(configThrowable); }

    public static void onSensorConfigError(GnssNode node, Throwable configThrowable) {
        node.logSensorConfigError(configThrowable); }

    public static void onCorrChConfigError(GnssNode node, Throwable configThrowable) {
        node.logCorrChConfigError(configThrowable); }

    public static void onCorrChConfigMapped(GnssNode node, SensorCorrChConfig config) {
        node.logCorrChConfigMapped(config); }


    /**
     * Java serializes enum constants by name, so renaming a constant breaks reading values that
     * were serialized earlier.
     */
    public enum FrequencyChannel implements Serializable {
        FREQUENCY_CH0,
        FREQUENCY_CH1,
        FREQUENCY_CH2,
        FREQUENCY_CH3,
        FREQUENCY_CH4,
        FREQUENCY_CH5,
        FREQUENCY_CH6,
        FREQUENCY_CH7
    }

    public enum Constellations {
        GPS_QZSS,
        GLONASS,
        GALILEO,
        BEIDOU,
        NAVIC
    }

}
