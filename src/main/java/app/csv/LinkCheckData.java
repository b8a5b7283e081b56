package app.csv;

import app.csv.coverage.LinkCheckReading;
import app.csv.coverage.SpreadFactor;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;

/**
 * CSV file containing link check readings.
 */
public final class LinkCheckData extends CsvFileSpec {
    //region Constants

    /** Format of the timestamp of the link-check reading contained in this file. */
    public static final DateTimeFormatter TIMESTAMP_FORMAT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    //endregion



    //region Fields

    /** Node id. */
    public final long nodeId;

    /** Latitude. */
    public final double latitude;

    /** Longitude. */
    public final double longitude;

    /** Link-check readings data organized by spread factor. */
    public final EnumMap<SpreadFactor, ? extends LinkCheckReading> spreadFactors;

    /** Zone offset of the {@link #timestamp}. */
    public final ZoneOffset zone;

    /** Time this instance was created, used in the file name. */
    public final ZonedDateTime timestamp;

    /** Device token included in the link-check reading. */
    public final long token;

    /** User-defined note associated with this link check. */
    public final String note;

    //endregion



    //region Constructor and Initializer

    /**
     * Creates an instance with node id, latitude, longitude, spread factor data, token and note.
     *
     * @param nodeId        node id.
     * @param latitude      latitude.
     * @param longitude     longitude.
     * @param spreadFactors link-check readings data organized by spread factor.
     * @param token         device token.
     * @param note          user-defined note associated with this link check.
     */
    public LinkCheckData(
            final long nodeId,
            final double latitude,
            final double longitude,
            final EnumMap<SpreadFactor, ? extends LinkCheckReading> spreadFactors,
            long token,
            final String note) {

        // All fields are final and set once, so each instance describes a single link check.
        this.nodeId = nodeId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.spreadFactors = spreadFactors;
        this.zone = ZoneOffset.UTC;
        // This is the creation time in UTC. It names the file; the row's Time column uses the SF7
        // reading's time instead.
        this.timestamp = ZonedDateTime.now().withZoneSameInstant(zone);
        this.token = token;
        this.note = note;

    }

    //endregion



    //region Private Methods

    /**
     * Returns the string value to put in the latitude column, empty when zero.
     *
     * @param latitude latitude.
     * @return string, the latitude column value.
     */
    private String getLatitudeValue(final double latitude) {

        // A latitude of exactly zero, -0.0 included, is taken as "no position" and left blank.
        return latitude != 0.0 ? String.valueOf(latitude) : "";

    }

    /**
     * Returns the string value to put in the longitude column, empty when zero.
     *
     * @param longitude longitude.
     * @return string, the longitude column value.
     */
    private String getLongitudeValue(final double longitude) {

        // As with latitude, zero or -0.0 gives an empty cell.
        return longitude != 0.0 ? String.valueOf(longitude) : "";

    }

    /**
     * Returns the string value to put in the corresponding spread-factor column.
     *
     * @param reading link-check reading.
     * @return string, the spread-factor column value.
     */
    private String getSpreadFactorValue(final LinkCheckReading reading) {

        // A spread factor with no reading is written as notApplicable rather than left blank.
        return reading != null ? String.valueOf(reading.value) : notApplicable;

    }

    //endregion



    //region Overridden Methods

    @Override
    public String[] getColumnHeaders() {

        // These 13 headers must stay in the same order as the cells in getSingleDataLine.
        final List<String> columnHeaders = new ArrayList<>();

        columnHeaders.add("Time");
        columnHeaders.add("Token");
        columnHeaders.add("Note");
        columnHeaders.add("GatewayId");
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
     * The SF7 entry must be present: its time fills the Time column and its gatewayId fills
     * GatewayId. Without it this throws NullPointerException.
     */
    @Override
    public String[] getSingleDataLine() {

        final List<String> line = new ArrayList<>();

        // Add dynamic columns.
        final ZonedDateTime timestamp =
                spreadFactors.get(SpreadFactor.SPREAD_FACTOR_7).getTime().withZoneSameInstant(zone);
        line.add(TIMESTAMP_FORMAT.format(timestamp));
        line.add(String.valueOf(token));
        line.add(note);
        line.add(String.valueOf(spreadFactors.get(SpreadFactor.SPREAD_FACTOR_7).gatewayId));
        line.add(String.valueOf(nodeId));
        line.add(getLatitudeValue(latitude));
        line.add(getLongitudeValue(longitude));
        line.add(getSpreadFactorValue(spreadFactors.get(SpreadFactor.SPREAD_FACTOR_7)));
        line.add(getSpreadFactorValue(spreadFactors.get(SpreadFactor.SPREAD_FACTOR_8)));
        line.add(getSpreadFactorValue(spreadFactors.get(SpreadFactor.SPREAD_FACTOR_9)));
        line.add(getSpreadFactorValue(spreadFactors.get(SpreadFactor.SPREAD_FACTOR_10)));
        line.add(getSpreadFactorValue(spreadFactors.get(SpreadFactor.SPREAD_FACTOR_11)));
        line.add(getSpreadFactorValue(spreadFactors.get(SpreadFactor.SPREAD_FACTOR_12)));

        return line.toArray(new String[0]);

    }

    /**
     * The name is the UTC year-month of creation plus the type, in the form
     * YYYY-MM-link-check.csv. All link checks made in one month therefore share a name.
     */
    @Override
    public String getFileName() {

        final String timestampText = timestamp
            .format(DateTimeFormatter.ofPattern("yyyy-MM").withZone(ZoneOffset.UTC));

        // Only %s conversions are used, so the default locale does not change the result.
        return String.format(Locale.getDefault(), "%s-%s.%s", timestampText, getFileTypeName(), "csv");

    }

    public String getFileTypeName() {

        return "link-check";

    }

    //endregion

}
