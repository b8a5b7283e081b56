/*
 * Simulates a GNSS sensor node by keeping four configuration objects in memory and answering the
 * Gnss interface's send and request calls from them, with no radio traffic. Every constructor runs
 * initConfig after the superclass constructor, so all four fields are set before any other call.
 * Each send method replaces one field, and the matching request method wraps whatever that field
 * holds at that moment, so a send followed by a request returns the sent data. Fake readings,
 * timing limits and slot time come from fixed values or the superclass, and the coverage test
 * blocks for five seconds before returning a canned result.
 */
package app.nodes;

import com.brivano.ls.lib.config.CurrentConfig;
import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.gnss.Gnss;
import com.brivano.ls.lib.nodes.gnss.GnssBasePositionConfig;
import com.brivano.ls.lib.nodes.gnss.WelriRa;
import com.brivano.ls.lib.nodes.gnss.GnssCorrChConfig;
import com.brivano.ls.lib.nodes.gnss.GnssCorrKeysConfig;
import com.brivano.ls.lib.nodes.gnss.GnssNode;
import com.brivano.ls.lib.nodes.gnss.SensorBasePositionConfig;
import com.brivano.ls.lib.nodes.gnss.SensorConfigGnss;
import com.brivano.ls.lib.nodes.gnss.SensorCorrChConfig;
import com.brivano.ls.lib.nodes.gnss.SensorCorrKeysConfig;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.meldador.StatusMessage;
import app.protocol.ErrorCode;
import app.simulator.FakeGnssReading;

import readings.PetitionRssiStats;
import readings.ResponseRssiStats;
import readings.SensorReadingEvent;

import gnss.payload.ChannelConfig;

public final class GnssNodeSim extends AbstractFakeNode implements Gnss {  // NOPMD
    /**
     * Logger instance.
     */
    public final Logger logger = LoggerFactory.getLogger(GnssNodeSim.class);

    /**
     * Mutable simulated state seeded by initConfig. sendSensorConfig, sendBasePositionConfig,
     * sendCorrectionKeys and sendCorrectionsChannelConfigMessage each overwrite one of these
     * fields, and the matching request methods read it back.
     */
    public WelriRa welriRa;
    public GnssBasePositionConfig basePositionConfig;
    public GnssCorrChConfig corrChConfig;
    public GnssCorrKeysConfig corrKeysConfig;

    public GnssNodeSim() {
        super(89);
        initConfig();
    }

    /**
     * Public constructor.
     *
     * @param shortNodeId the short node id.
     * @param rssi        the rssi.
     */
    public GnssNodeSim(final int shortNodeId, final long rssi) {
        super(89, shortNodeId, rssi);
        initConfig();
    }

    /**
     * Public constructor.
     *
     * @param shortNodeId the short node id.
     */
    public GnssNodeSim(final int shortNodeId) {
        // Passes the short node id a second time in the rssi position, widened from int to long,
        // so the simulated rssi equals the id.
        super(89, shortNodeId, shortNodeId);
        initConfig();
    }

    /**
     * Builds the default values for all four config fields from fixed literals, with
     * constellations GPS_QZSS, GALILEO and NAVIC on and GLONASS and BEIDOU off.
     */
    private void initConfig() {
        welriRa = new WelriRa.Builder()
                .setCfgVersion(0)
                .setMode(1)
                .setStartBehavior(true)
                .setSamplingEnabled(true)
                .putConstellation(GnssNode.Constellations.GPS_QZSS, true)
                .putConstellation(GnssNode.Constellations.GLONASS, false)
                .putConstellation(GnssNode.Constellations.GALILEO, true)
                .putConstellation(GnssNode.Constellations.BEIDOU, false)
                .putConstellation(GnssNode.Constellations.NAVIC, true)
                .setSampleOffset(1)
                .setCorrectionsChScheduling(2)
                .setWarmup(30)
                .setSampleDuration(4)
                .setSampleNowSamples(5)
                .setSampleNowFirstFixTimeout(6)
                .setSampleNowTimeout(7)
                .setInstallationModeEnabled(true)
                .setInstallationModePeriod(8)
                .setInstallationModeOffset(9)
                .setInstallationModeLength(10)
                .setRfu(0)
                .build();

        // Publishes the initial configuration to the shared CurrentConfig singleton, so each new
        // simulator replaces what an earlier one placed there. sendSensorConfig later updates only
        // the local field, not this singleton.
        CurrentConfig.getInstance().setConfig(welriRa);

        basePositionConfig = new GnssBasePositionConfig.Builder()
                .setCfgVersion(1)
                .setRfu(0)
                .setBaseNodeId(1234)
                .setLatitude(-22)
                .setLongitude(20)
                .setAltitude(24)
                .setAccuracy(1)
                .setInvalidationDate(40)
                .build();

        // Map.ofEntries yields an immutable map that rejects null keys or values and throws
        // IllegalArgumentException on a duplicate key, so each of the eight FrequencyChannel keys
        // may appear only once. Every channel here starts enabled.
        final Map<GnssNode.FrequencyChannel, ChannelConfig> channelMap = Map.ofEntries(
                Map.entry(GnssNode.FrequencyChannel.FREQUENCY_CH0, new ChannelConfig(true, 868100000L)),
                Map.entry(GnssNode.FrequencyChannel.FREQUENCY_CH1, new ChannelConfig(true, 868300000L)),
                Map.entry(GnssNode.FrequencyChannel.FREQUENCY_CH2, new ChannelConfig(true, 868500000L)),
                Map.entry(GnssNode.FrequencyChannel.FREQUENCY_CH3, new ChannelConfig(true, 869525000L)),
                Map.entry(GnssNode.FrequencyChannel.FREQUENCY_CH4, new ChannelConfig(true, 869850000L)),
                Map.entry(GnssNode.FrequencyChannel.FREQUENCY_CH5, new ChannelConfig(true, 865300000L)),
                Map.entry(GnssNode.FrequencyChannel.FREQUENCY_CH6, new ChannelConfig(true, 866000000L)),
                Map.entry(GnssNode.FrequencyChannel.FREQUENCY_CH7, new ChannelConfig(true, 866700000L)));

        corrChConfig = new GnssCorrChConfig.Builder()
                .setCfgVersion(0)
                .setRfu(0)
                .setChannelStatus(channelMap)
                .build();

        // The string hashes spell the same hex digits as the short values set just before them,
        // which keeps both forms in agreement.
        corrKeysConfig = new GnssCorrKeysConfig.Builder()
                .setMsgVersion(0)
                .setReserved(0)
                .setCryptKeyHash((short) 0x69FD)
                .setSignKeyHash((short) 0x6CD6)
                .setCryptKeyHashString("69FD")
                .setSignKeyHashString("6CD6")
                .build();
    }

    @Override
    public Completable sendSensorConfig(final SensorConfig sensorConfig) {
        // Throws ClassCastException unless the argument is a SensorConfigGnss. Only its WelriRa
        // part is kept.
        this.welriRa = ((SensorConfigGnss) sensorConfig).getWelriRa();
        return Completable.complete();
    }

    @Override
    public Maybe<SensorConfigGnss> requestSensorConfig() {
        // Wraps the current welriRa in a new SensorConfigGnss, so the result reflects the last
        // sendSensorConfig or the initConfig default.
        return Maybe.just(new SensorConfigGnss(welriRa));
    }

    @Override
    public StatusMessage getFakeReading() {
        // The pr code comes first here, the reverse of the argument order the other simulators
        // use for their fake readings.
        return new FakeGnssReading(prCode, (int) nodeId);
    }

    @Override
    public String getSensorConfigName() {
        return "ConfigGnss";
    }

    @Override
    public NodeType getNodeType() {
        return NodeType.LS_G7_GNSS;
    }

    @Override
    public Maybe<Integer> getMaxSecondsTakeReading() {
        return Maybe.just(30);
    }

    @Override
    public Maybe<Integer> getMinSamplingRateStandalone() {
        return Maybe.just(3600);
    }

    @Override
    public Maybe<Integer> getMinSamplingRate(RadioRegionsConfigs.RadioRegion radioRegion, int reducedSlots) {
        // Ignores the region and the reduced slot count and gives the same 3600 as the standalone
        // minimum.
        return Maybe.just(3600);
    }

    @Override
    public Maybe<Integer> getSlotTime(int nodeDelayMs, int updateRateSecs, RadioRegionsConfigs.RadioRegion region) {
        // nodeDelayMs is not used. The slot time comes from the superclass data-only calculation
        // for the given region and update rate, narrowed to int by the cast.
        return Maybe.just((int) (super.getSlotTimeDataOnly(region, updateRateSecs)));
    }

    @Override
    public Completable sendBasePositionConfig(SensorBasePositionConfig config) {
        this.basePositionConfig = config.getGnssBasePositionConfig();
        return Completable.complete();
    }

    @Override
    public Maybe<SensorBasePositionConfig> requestBasePositionConfig() {
        return Maybe.just(new SensorBasePositionConfig(basePositionConfig));
    }

    @Override
    public Completable sendCorrectionKeys(GnssCorrKeysConfig config) {
        this.corrKeysConfig = config;
        return Completable.complete();
    }

    @Override
    public Maybe<SensorCorrKeysConfig> requestCorrectionsKeys() {
        return Maybe.just(new SensorCorrKeysConfig(corrKeysConfig));
    }

    @Override
    public Completable sendCorrectionsChannelConfigMessage(SensorCorrChConfig sensorConfig) {
        this.corrChConfig = sensorConfig.getGnssCorrChConfig();
        return Completable.complete();
    }

    @Override
    public Maybe<SensorCorrChConfig> requestCorrectionsChannelConfig() {
        return Maybe.just(new SensorCorrChConfig(corrChConfig));
    }

    @Override
    public Maybe<SensorReadingEvent> requestCorrectionsCoverageTest() {
        try {
            // The sleep runs on the caller's thread when the method is invoked, not when the Maybe
            // is subscribed, so the call itself blocks for five seconds.
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so code further up the stack can still see the
            // interruption. The method then carries on and returns the reading anyway.
            Thread.currentThread().interrupt();
            logger.debug(e.getMessage());
        }
        // Always reports ErrorCode.NO_GNSS_DATA with fixed response and petition RSSI statistics,
        // whatever the current configuration.
        final SensorReadingEvent reading = new SensorReadingEvent(ErrorCode.NO_GNSS_DATA,
                new ResponseRssiStats(8, 14.0, 0.0, -39, 5),
                new PetitionRssiStats(14.0, 0.0, -45, 5, 0)
        );
        return Maybe.just(reading);
    }

    @Override
    public Maybe<Boolean> showDialogAfterUpdatedFirmware() {
        return Maybe.just(false);
    }

}
