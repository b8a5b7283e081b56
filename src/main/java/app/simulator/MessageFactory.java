/*
 * Builds simulated node messages for one node, passing its current node ID and PR code into each
 * message constructor along with any configuration the caller supplies. Most builders pass values
 * straight through. The health builder derives uptime from a start instant, the calibration
 * builder fills fixed parameters, and the interval builder spans the last day. The only mutable
 * state is nodeId, which setNodeId changes for messages built afterwards.
 */
package app.simulator;

import com.brivano.ls.lib.config.radios.RadioConfig;
import com.brivano.ls.lib.nodes.inc360alarm.Inc360AlarmConfig;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.EnumMap;
import java.util.Random;

import firmware.BaseNodeCallback;
import app.meldador.CalibrationAxisParam;
import app.meldador.LinkCheckMessage;
import app.meldador.LoraState;

/**
 * Class to create simulated node messages.
 */
public final class MessageFactory {

    public final int serialNumber;
    public final int prCode;
    /**
     * Not final, unlike serialNumber, so setNodeId can change it after construction.
     */
    public int nodeId;

    public MessageFactory(int nodeId, int prCode) {
        this.nodeId = nodeId;
        // The serial number is copied from the initial node ID and does not follow later setNodeId
        // calls.
        this.serialNumber = nodeId;
        this.prCode = prCode;
    }

    public final LinkCheckMessage getFakeOutLoraLinkMessage() {
        // Creates a fresh, unseeded Random on each call; nextInt(20) yields 0 to 19.
        Random random = new Random();
        return new LoRaLinkInfo(nodeId, prCode, random.nextInt(20), 1);
    }

    public final FakeHealthMessage getHealthMessageWithCurrentUptime(Instant uptimeFirstTimestamp,
                                                                     BaseNodeCallback firmwareVersion) {
        long currentTime = Instant.now().getEpochSecond();
        // Uptime is counted in whole seconds since the given instant. For example, a start at
        // epoch 1000 s and now at 1360 s gives 360. An instant in the future yields a negative
        // uptime.
        long currentUpTime = currentTime - uptimeFirstTimestamp.getEpochSecond();

        return new FakeHealthMessage(serialNumber, nodeId, prCode, currentUpTime,
                firmwareVersion);
    }

    public final Inc360SimulatedNode getInc360ChConfigMessage(
            boolean enableAxisX, boolean enableAxisY, boolean enableAxisZ) {

        return new Inc360SimulatedNode(nodeId, prCode,
                enableAxisX, enableAxisY, enableAxisZ);
    }

    public final NodeIdentity getInfoMessage(BaseNodeCallback firmwareVersion) {
        return new NodeIdentity(serialNumber, nodeId, prCode, firmwareVersion);
    }

    public final RadioUplinkInfo getLoraChannelGroup0Message(RadioConfig radioConfig) {
        return new RadioUplinkInfo(nodeId, prCode, radioConfig);
    }

    public final RadioDownlinkInfo getLoraDownChannelsMessage(RadioConfig radioConfig) {
        return new RadioDownlinkInfo(nodeId, prCode, radioConfig);
    }

    public final RadioConfigAdapter getLoraGeneralConfigMessage(RadioConfig radioConfig) {
        return new RadioConfigAdapter(nodeId, prCode, radioConfig);
    }

    public final ActivationInfo getLoraJoinMessage(boolean activateInAbp) {
        return new ActivationInfo(nodeId, prCode, activateInAbp);
    }

    public final NodeStateInfo getLoraSessionMessage(LoraState abpLoraState) {
        return new NodeStateInfo(nodeId, prCode, abpLoraState);
    }

    public final RadioTimingInfo getLoraSlotTimeMessage(RadioConfig radioConfig) {
        return new RadioTimingInfo(nodeId, prCode, radioConfig);
    }

    public final FakeInc360AlarmConfig getOutInc360AlarmChMessage(
            Inc360AlarmConfig inc360AlarmConfig) {

        return new FakeInc360AlarmConfig(nodeId, prCode, inc360AlarmConfig);
    }

    public final FakeInc360CalibrationMessage getOutInc360CalibrationMessage() {
        // A new map is built on each call, so messages never share parameter state.
        EnumMap<CalibrationAxisParam, Float> calibrationParams = new EnumMap<>(CalibrationAxisParam.class);
        calibrationParams.put(CalibrationAxisParam.AXIS_X_GAIN, 1.1f);
        calibrationParams.put(CalibrationAxisParam.AXIS_X_OFFSET, 1.2f);
        calibrationParams.put(CalibrationAxisParam.AXIS_Y_GAIN, 1.3f);
        calibrationParams.put(CalibrationAxisParam.AXIS_Y_OFFSET, 1.4f);
        calibrationParams.put(CalibrationAxisParam.AXIS_Z_GAIN, 1.5f);
        calibrationParams.put(CalibrationAxisParam.AXIS_Z_OFFSET, 9.9f);

        // The timestamp is fixed in UTC, so every calibration message reports the same time.
        ZonedDateTime timeStamp = ZonedDateTime.of(2000, 1, 2,
                15, 1, 1, 1, ZoneId.of("UTC"));

        return new FakeInc360CalibrationMessage(nodeId, prCode, calibrationParams, timeStamp);
    }

    public final DateRange getOutIntervalDataMessage() {

        // Uses the system default zone, and minusDays keeps the local clock time, so across a
        // daylight-saving change the span is 23 or 25 hours. The two now() calls also let the end
        // fall slightly later than exactly one day after the start.
        ZonedDateTime intervalStartTime = ZonedDateTime.now().minusDays(1);
        ZonedDateTime intervalEndTime = ZonedDateTime.now();

        return new DateRange(nodeId, prCode, intervalStartTime, intervalEndTime);
    }

    public final SamplingRateInfo getSamplingRateMessage(int newSamplingRate) {
        return new SamplingRateInfo(nodeId, prCode, newSamplingRate);
    }

    public final void setNodeId(int nodeId) {
        // Affects only messages built afterwards; serialNumber keeps its original value.
        this.nodeId = nodeId;
    }
}
