/*
 * Declares the full contract an analog node exposes, restating members inherited from NodeGenerics
 * with override markers and adding none of its own. Most operations return RxJava types:
 * Completable for commands that only succeed or fail, Maybe for single replies that may be absent,
 * and Observable or Flowable for ongoing streams. A few members, such as getNodeId and
 * getNodeType, answer synchronously. All reactive return types are raw, so callers must cast the
 * emitted items.
 */
package com.brivano.ls.lib.nodes.analog;

import com.brivano.ls.lib.config.NodeConfig;
import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.config.radios.RadioConfig;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;
import com.brivano.ls.lib.exceptions.LsNodeInfoUnavailable;
import com.brivano.ls.lib.nodes.NodeGenerics;
import com.brivano.ls.lib.nodes.NodeType;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;

import format.DataFormat;

import app.meldador.NodeReadingMessage;
import app.meldador.OutHealthMessage;

public interface Analog extends NodeGenerics {
    @Override
    Completable checkFirmwareFixes();

    @Override
    Completable checkLoraSessionActivated();

    @Override
    NodeConfig fromJsonToNodeConfig(String json);

    @Override
    Observable generateHistoricDataFromMessages(List messages, ZoneId zoneId, double rangeStart, double rangeEnd);

    @Override
    Observable generateHistoricDataFromMessagesWithFormat(List messages, ZoneId zoneId, double rangeStart, double rangeEnd, DataFormat format);

    @Override
    RadioConfig getDefaultRadioConfig(RadioRegionsConfigs.RadioRegion radioRegion);

    @Override
    Maybe getFirmwareVersion();

    @Override
    Maybe getIntervalData();

    /**
     * The only member here that declares an exception, LsNodeInfoUnavailable, in its throws
     * clause; unlike the Maybe-based requests it returns a reading directly.
     */
    @Override
    NodeReadingMessage getLastReading() throws LsNodeInfoUnavailable;

    @Override
    firmware.FirmwareRelease getLatestFirmware();

    @Override
    Maybe getMaxSecondsTakeReading();

    @Override
    Maybe getMinSamplingRate(RadioRegionsConfigs.RadioRegion radioRegion, int value);

    @Override
    Maybe getMinSamplingRateStandalone();

    @Override
    long getNodeId();

    @Override
    NodeType getNodeType();

    @Override
    int getPrCode();

    @Override
    Maybe getSerialNumber(boolean flag);

    @Override
    Maybe getSlotTime(int first, int second, RadioRegionsConfigs.RadioRegion radioRegion);

    /**
     * Takes an already received health message and answers synchronously, whereas the no-argument
     * overload below returns a Maybe.
     */
    @Override
    NodeType.UsbPoweredInfo getUsbPoweredInfo(OutHealthMessage outHealthMessage);

    @Override
    Maybe getUsbPoweredInfo();

    @Override
    Maybe hasFirmwareUpdate();

    /**
     * Returns a Completable, so support is signalled by completing or failing rather than by an
     * emitted value, unlike isLoraConfigV1Supported.
     */
    @Override
    Completable isFirmwareVersionSupported();

    @Override
    Maybe isLoraConfigV1Supported();

    @Override
    boolean isNodeType(NodeType nodeType);

    @Override
    Maybe isRawDataEventSupported();

    /**
     * Two overloads differ only in the last parameter, an int or a boolean; both return a
     * Flowable, so recovered data arrives as a backpressure-aware stream over the from-to window.
     */
    @Override
    Flowable requestDataRecovery(ZonedDateTime from, ZonedDateTime to, int value);

    @Override
    Flowable requestDataRecovery(ZonedDateTime from, ZonedDateTime to, boolean flag);

    @Override
    Completable requestFactoryReset();

    @Override
    Maybe requestFullRadioConfig();

    @Override
    Maybe requestLinkCheckTest();

    @Override
    Maybe requestLoraJoinCfg();

    @Override
    Maybe requestLoraSession();

    @Override
    Maybe requestNodeConfig();

    @Override
    Maybe requestNodeCoverageTest();

    @Override
    Maybe requestNodeHealth();

    @Override
    Maybe requestNodeHealth(boolean flag);

    /**
     * Periodic variants return an Observable, so they can emit more than once, unlike the
     * single-reply requestNodeHealth overloads.
     */
    @Override
    Observable requestNodeHealthPeriodic(long period);

    @Override
    Observable requestNodeHealthPeriodic(boolean flag, long period);

    @Override
    Maybe requestNodeInfo();

    @Override
    Maybe requestNodeReading();

    @Override
    Maybe requestRadioChannelDownConfig();

    @Override
    Maybe requestRadioChannelGroup0Config();

    @Override
    Maybe requestRadioGeneralConfig();

    @Override
    Maybe requestRadioNetworkId();

    @Override
    Maybe requestRadioSlotTimeConfig();

    @Override
    Maybe requestSamplingRateConfig();

    @Override
    Maybe requestSensorConfig();

    @Override
    Completable sendCloudRadioAuth(int id, String text, boolean flag);

    /**
     * The second overload takes boxed Integer parameters, which, unlike the int form, can be
     * passed as null.
     */
    @Override
    Completable sendCloudV1Config(RadioConfig radioConfig, int value);

    @Override
    Completable sendCloudV1Config(RadioConfig radioConfig, Integer first, Integer second, String text, boolean flag);

    @Override
    Completable sendCloudV2Config(RadioConfig radioConfig, Integer number, Long longValue, String text, boolean flag);

    @Override
    Completable sendCloudV2RadioJoin(RadioConfig radioConfig, String text);

    @Override
    Completable sendEmbeddedConfig(RadioConfig radioConfig, int value);

    @Override
    Completable sendEmbeddedConfig(RadioConfig radioConfig, Integer first, Integer second, String text);

    @Override
    Completable sendEmbeddedRadioAuth(int id, String text);

    @Override
    Completable sendMiscCmd0();

    @Override
    Completable sendNodeConfig(NodeConfig nodeConfig);

    @Override
    Completable sendNodeReboot();

    @Override
    Completable sendRadioChannelDownConfig(RadioConfig radioConfig);

    @Override
    Completable sendRadioChannelGroup0Config(RadioConfig radioConfig);

    @Override
    Completable sendRadioFullConfig(RadioConfig radioConfig);

    @Override
    Completable sendRadioGeneralConfig(RadioConfig radioConfig);

    @Override
    Completable sendRadioJoin(RadioConfig radioConfig, int value);

    @Override
    Completable sendRadioOffConfig();

    @Override
    Completable sendRadioSlotTimeConfig(RadioConfig radioConfig);

    @Override
    Completable sendSamplingRate(int samplingRate);

    @Override
    Completable sendSensorConfig(SensorConfig sensorConfig);

    @Override
    Completable sendSetNodeId(long nodeId);

    @Override
    Completable sendSetTime(ZonedDateTime time);

    @Override
    Maybe showDialogAfterUpdatedFirmware();

    /**
     * Returns a Flowable rather than a Completable, so an update can report several items before
     * it ends.
     */
    @Override
    Flowable updateToLatestFirmware(int value);

    /**
     * Paired with checkLoraSessionActivated; both return Completable, so the caller learns only of
     * completion or failure.
     */
    @Override
    Completable waitLoraSessionActivated();
}
