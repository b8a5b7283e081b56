package app.csv;

import coverage.CoverageTestResult;
import app.csv.coverage.SpreadFactor;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;

/**
 * CSV file containing signal-coverage readings.
 */
public final class SignalCoverageData extends CsvFileSpec {

    //region Constants

    /** Format of the timestamp of the signal-coverage reading contained in this file. */
    public static final DateTimeFormatter TIMESTAMP_FORMAT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * A latitude of exactly zero, -0.0 included, is written as an empty cell.
     */
    private String getLatitudeValue(final double latitude) {

        return latitude != 0.0 ? String.valueOf(latitude) : "";

    }

    /**
     * A longitude of zero is written as an empty cell, as with latitude.
     */
    private String getLongitudeValue(final double longitude) {

        return longitude != 0.0 ? String.valueOf(longitude) : "";

    }

    /**
     * A value of zero or below prints notApplicable. A null value throws NullPointerException on
     * unboxing, so every spread factor read must have an entry.
     */
    private String getSpreadFactorValue(final Integer sf) {

        return sf > 0 ? String.valueOf(sf) : notApplicable;

    }

    //endregion



    //region Fields

    /** Node id. */
    public final long nodeId;

    /** Latitude. */
    public final double latitude;

    /** Longitude. */
    public final double longitude;

    /** Signal-coverage reading data organized by spread factor. */
    public final CoverageTestResult reading;

    /** Zone offset of the {@link #timestamp}. */
    public final ZoneOffset zone;

    /** Time this instance was created, used in the file name. */
    public final ZonedDateTime timestamp;

    /** User-defined note associated with this signal-coverage reading. */
    public final String note;

    //endregion



    //region Constructor and Initializer

    /**
     * Creates an instance with node id, latitude, longitude, reading data and note.
     *
     * @param nodeId    node id.
     * @param latitude  latitude.
     * @param longitude longitude.
     * @param reading   signal-coverage reading data.
     * @param note      user-defined note associated with this signal-coverage reading.
     */
    public SignalCoverageData(
            final long nodeId,
            final double latitude,
            final double longitude,
            final CoverageTestResult reading,
            final String note) {

        this.nodeId = nodeId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.reading = reading;
        this.zone = ZoneOffset.UTC;
        // This is the creation time in UTC, used for the file name and the row's Time column.
        this.timestamp = ZonedDateTime.now().withZoneSameInstant(zone);
        this.note = note;

    }

    //endregion


    //region Overridden Methods

    @Override
    public String[] getColumnHeaders() {

        // These 13 headers must match the cell order in getSingleDataLine. The Token and NetworkId
        // columns are filled from the reading.
        final List<String> columnHeaders = new ArrayList<>();

        columnHeaders.add("Time");
        columnHeaders.add("Token");
        columnHeaders.add("Note");
        columnHeaders.add("NetworkId");
        columnHeaders.add("NodeId");
        columnHeaders.add("Latitude");
        columnHeaders.add("Longitude");
        columnHeaders.add("SF7");
        columnHeaders.add("SF8");
        columnHeaders.add("SF9");
        columnHeaders.add("SF10");
        columnHeaders.add("SF11");
        columnHeaders.add("SF12");

        return columnHeaders.toArray(new String[0]);

    }

    /**
     * The reading must not be null, because its token and networkId are read
     * unconditionally.
     */
    @Override
    public String[] getSingleDataLine() {

        final List<String> line = new ArrayList<>();

        // Add dynamic columns.
        final ZonedDateTime timestamp =
                this.timestamp;
        line.add(TIMESTAMP_FORMAT.format(timestamp));
        line.add(String.valueOf(reading.token));
        line.add(note);
        line.add(String.valueOf(reading.networkId));
        line.add(String.valueOf(nodeId));
        line.add(getLatitudeValue(latitude));
        line.add(getLongitudeValue(longitude));

        final EnumMap<SpreadFactor, Integer> spreadFactors = reading.spreadFactors;

        // A null map still produces 6 cells, so every row keeps 13 columns.
        if (spreadFactors != null) {

            line.add(getSpreadFactorValue(spreadFactors.get(SpreadFactor.SPREAD_FACTOR_7)));
            line.add(getSpreadFactorValue(spreadFactors.get(SpreadFactor.SPREAD_FACTOR_8)));
            line.add(getSpreadFactorValue(spreadFactors.get(SpreadFactor.SPREAD_FACTOR_9)));
            line.add(getSpreadFactorValue(spreadFactors.get(SpreadFactor.SPREAD_FACTOR_10)));
            line.add(getSpreadFactorValue(spreadFactors.get(SpreadFactor.SPREAD_FACTOR_11)));
            line.add(getSpreadFactorValue(spreadFactors.get(SpreadFactor.SPREAD_FACTOR_12)));

        } else {

            // There are 6 cells, one for each spread factor from SF7 to SF12.
            for (int i = 0; i < 6; i++) {
                line.add(notApplicable);
            }

        }

        return line.toArray(new String[0]);

    }

    /**
     * The name is the UTC year-month of creation plus the type, in the form
     * YYYY-MM-signal-coverage.csv.
     */
    @Override
    public String getFileName() {

        final String timestampText = timestamp
                .format(DateTimeFormatter.ofPattern("yyyy-MM").withZone(ZoneOffset.UTC));

        // With only %s conversions, the default locale does not affect the name.
        return String.format(Locale.getDefault(), "%s-%s.%s", timestampText, getFileTypeName(), "csv");

    }

    public String getFileTypeName() {

        return "signal-coverage";

    }

    //endregion

}
