/*
 * Simulates a GNSS status message. The constructor draws position, altitude, accuracy, sample
 * count and eight channel maxima once from the shared AbstractFakeNode generator. The getters
 * return those stored values or constants. Only getTime reads the clock on each call, so two calls
 * give different times.
 */
package app.simulator;

import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.List;

import util.UnitFormatter;
import app.protocol.ErrorCode;
import app.meldador.StatusMessage;
import app.nodes.AbstractFakeNode;

public final class FakeGnssReading extends StatusMessage {

    public final double latitude;
    public final double longitude;
    public final int altitude;
    public final int accuracy;
    public final int numSamples;
    public final int[] channelNoMax;

    public FakeGnssReading(int nodeId, int prCode) {
        super(nodeId, prCode);
        // nextDouble lies in [0, 1), so latitude lies in [-90, 90) before it is passed with 9 to
        // rounToDecimals. For example, a draw of 0.25 gives 45 - 90 = -45.
        latitude = UnitFormatter.rounToDecimals(
                (AbstractFakeNode.random.nextDouble() * 180) - 90,
                9
        );
        // Uses the same scheme over [-180, 180). For example, a draw of 0.75 gives 270 - 180 = 90.
        longitude = UnitFormatter.rounToDecimals(
                (AbstractFakeNode.random.nextDouble() * 360) - 180,
                9
        );
        altitude = AbstractFakeNode.random.nextInt(5701); // [0, 5700]
        accuracy = 1 + AbstractFakeNode.random.nextInt(100); // [1,100]
        numSamples = 1 + AbstractFakeNode.random.nextInt(262143); // [1,262143]
        // Eight slots, one per getter, from getGpsL1CNoMax at index 0 to getBeidouB2CNoMax at
        // index 7. The array must be allocated before initializeAvgNoMaxArray fills it.
        channelNoMax = new int[8];

        initializeAvgNoMaxArray();
    }

    private void initializeAvgNoMaxArray() {
        for (int i = 0; i < channelNoMax.length; i++) {
            // nextInt(55) yields 0 to 54, so adding one gives each slot a value in [1, 55].
            channelNoMax[i] = 1 + AbstractFakeNode.random.nextInt(55);
        }
    }

    @Override
    public final int getMsgVersion() {
        return 0;
    }

    @Override
    public final double getAggregatedDecimalLatitude() {
        return latitude;
    }

    @Override
    public final double getAggregatedDecimalLongitude() {
        return longitude;
    }

    @Override
    public final int getSatellitesInUse() {
        return 12;
    }

    @Override
    public final double getAggregatedDecimalAltitude() {
        // The int altitude widens to a double with no fractional part.
        return altitude;
    }

    @Override
    public final int getAccuracy() {
        return accuracy;
    }

    @Override
    public final int getNumSamples() {
        return numSamples;
    }

    @Override
    public final int getGpsL1CNoMax() {
        return channelNoMax[0];
    }

    @Override
    public final int getGpsL2CNoMax() {
        return channelNoMax[1];
    }

    @Override
    public final int getGalileoE1CNoMax() {
        return channelNoMax[2];
    }

    @Override
    public final int getGalileoE5bCNoMax() {
        return channelNoMax[3];
    }

    @Override
    public final int getGlonassG1CNoMax() {
        return channelNoMax[4];
    }

    @Override
    public final int getGlonassG2CNoMax() {
        return channelNoMax[5];
    }

    @Override
    public final int getBeidouB1CNoMax() {
        return channelNoMax[6];
    }

    @Override
    public final int getBeidouB2CNoMax() {
        return channelNoMax[7];
    }

    @Override
    public final int getRfu() {
        return 0;
    }

    @Override
    public final ErrorCode getErrorCode() {
        return ErrorCode.NO_ERROR;
    }

    @Override
    public final ZonedDateTime getTime() {
        // Unlike the other values, this is not captured at construction, and it uses the system
        // default zone.
        return ZonedDateTime.now();
    }

    @Override
    public final int getLpProtocol() {
        return 0;
    }

    @Override
    public final List getReadingWithConfig(Object probeCfgInfo) {
        return Collections.emptyList();
    }
}
