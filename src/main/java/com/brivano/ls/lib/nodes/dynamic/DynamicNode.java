/*
 * Drives a node of type LSG7ACL_BILH_VIB: it writes the dynamic algorithm settings, reads them
 * back and reports sampling and reading-time limits. Writing first asks whether the firmware
 * supports the V1 config message header. It then sends either the V1 or the older message and
 * completes only when the reply passes the OK check. Reading requests a DYNAMIC_CONFIG response,
 * takes its DynamicConfig and wraps it in SensorConfigDynamic. The public static helpers forward
 * to private logging hooks so that function objects such as DynamicNodeConsumer can reach them.
 */
package com.brivano.ls.lib.nodes.dynamic;

import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;
import com.brivano.ls.lib.nodes.BaseNode;
import com.brivano.ls.lib.nodes.NodeType;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;

import app.meldador.NodeMessage;
import app.meldador.ResponseMessage;
import app.meldador.ResultCode;
import app.message.AbstractMessage;
import app.message.ConfigType;
import node.ReplyValidator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import app.payload.InDynamicAlgorithmConfigMessage;
import app.payload.InDynamicAlgorithmConfigMessageV1;
import app.meldador.ConfigResponseMessage;
import vibration.payload.VibrationPacket;

public class DynamicNode extends BaseNode<SensorConfigDynamic> implements Dynamic {

    public static final int DEFAULT_INDEX = 0;

    private static final NodeType nodeType = NodeType.LSG7ACL_BILH_VIB;
    private static final int MAX_NUMBER_FRAMES = 2;
    private static final int MIN_SAMPLING_RATE_TIME_SEC = 30;
    private static final int MAX_TAKE_READING_TIME_SEC = 30;

    /**
     * Created for BaseNode.class, so these entries appear under that logger name rather than
     * DynamicNode's.
     */
    private final Logger log = LoggerFactory.getLogger(BaseNode.class);

    public static void logRequestCompleted(DynamicNode dynamicNode) {
        dynamicNode.onProcessCompleted();
    }

    public static CompletableSource sendDynamicConfigMessage(DynamicNode dynamicNode, SensorConfigDynamic config, ReplyValidator replyValidator, Boolean useV1) {
        return dynamicNode.sendAndGetDynamicConfig(config, replyValidator, useV1);
    }

    public DynamicNode(int nodeId, long now) {
        super(VibrationPacket.class, nodeId, now);
    }

    /**
     * Two frames per time slot: a slot of 12.5 gives 25.0.
     */
    private static double getMinSampling(double timeSlot) {
        return (MAX_NUMBER_FRAMES * timeSlot);
    }

    @Override
    public final Completable sendSensorConfig(SensorConfigDynamic dynamicConfig) {

        final ReplyValidator replyValidator = new ReplyValidator(nodeId);
        replyValidator.addValidReplyType(ResponseMessage.class);

        // The firmware check's result arrives as useAVersion1 and chooses between the two message
        // classes.
        return isFirmwareVersionSupported(InDynamicAlgorithmConfigMessageV1.header)
                .flatMapCompletable(useAVersion1 -> {
                    return sendAndGetDynamicConfig(dynamicConfig, replyValidator, useAVersion1);
                });
    }

    private void onMappedConfig(DynamicConfig dynamicConfig) {
        log.error("Mapped to dynamic config");
    }

    private void onProcessCompleted() {
        log.error("Process completed");
    }

    private void onMappingError(Throwable throwable) {
        log.error("Error after mapping");
    }

    private CompletableSource completeOnOk(NodeMessage msg) {
        return isResponseMessageWithCodeCompletable(msg, ResultCode.OK);
    }

    private CompletableSource sendAndGetDynamicConfig(SensorConfigDynamic config, ReplyValidator replyValidator, Boolean useV1) {
        AbstractMessage finalMsg;
        // Comparing with Boolean.TRUE makes a null flag choose the older message instead of
        // throwing on unboxing.
        if (java.lang.Boolean.TRUE.equals(useV1)) {
            finalMsg = new InDynamicAlgorithmConfigMessageV1(config.getDynamicConfig());
        } else {
            finalMsg = new InDynamicAlgorithmConfigMessage(config.getDynamicConfig());
        }
        return getMessageManagerInstance().sendAndGet(finalMsg, replyValidator)
                .flatMapCompletable(this::completeOnOk);
    }

    /**
     *
     * @return the maximum time it takes to perform the Take Reading feature.
     */
    @Override
    public final Maybe<Integer> getMaxSecondsTakeReading() {
        return Maybe.just(MAX_TAKE_READING_TIME_SEC);
    }

    @Override
    public final Maybe<Integer> getMinSamplingRate(RadioRegionsConfigs.RadioRegion region, int index) {

        double slot = getSlotTimeDataOnly(region, index);

        // Example: a slot of 12.3 seconds gives max(12.3, 24.6) = 24.6, and the int cast below
        // truncates it to 24.
        double s_rate = Math.max(slot, getMinSampling(slot));

        return Maybe.just((int) s_rate);
    }

    @Override
    public final Maybe<Integer> getMinSamplingRateStandalone() {
        return Maybe.just(MIN_SAMPLING_RATE_TIME_SEC);
    }

    @Override
    public final NodeType getNodeType() {
        return nodeType;
    }

    @Override
    public final String getSensorConfigName() {
        return DynamicConfig.CONFIG_NAME;
    }

    @Override
    public final Maybe<SensorConfigDynamic> requestSensorConfig() {
        // doOnComplete runs only when the Maybe ends empty, so the completion log fires when no
        // config came back, not after a successful mapping.
        return requestConfig(ConfigResponseMessage.class, ConfigType.DYNAMIC_CONFIG)
                .map(response -> response.config)
                .doOnSuccess(dynamicConfig -> DynamicNode.logMappedConfig(this, dynamicConfig))
                .map(SensorConfigDynamic::new)
                .doOnComplete(() -> DynamicNode.logRequestCompleted(this))
                .doOnError(throwable -> DynamicNode.logRequestError(this, throwable));
    }

    public static void logRequestError(DynamicNode dynamicNode, Throwable throwable) {
        dynamicNode.onMappingError(throwable);
    }

    public static void logMappedConfig(DynamicNode dynamicNode, DynamicConfig dynamicConfig) {
        dynamicNode.onMappedConfig(dynamicConfig);
    }
}
