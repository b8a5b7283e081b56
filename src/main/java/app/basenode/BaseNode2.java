package app.basenode;

/**
 * One row of base_node_data: a GNSS base station. Fields follow the table's column order; id 0
 * lets SQLite assign the key on insert.
 */
public final class BaseNode2 {
    public final int id;
    public final String baseNodeId;
    public final Double latitude;
    public final Double longitude;
    public final Double altitude;
    public final Integer accuracy;
    public final Integer sampleOffset;
    public final Integer scheduling;
    public final String region;
    public final String correctionsPassword;
    public final long[] frequencies;

    public BaseNode2(int id, String baseNodeId, Double latitude, Double longitude, Double altitude,
                     Integer accuracy, Integer sampleOffset, Integer scheduling, String region,
                     String correctionsPassword, long[] frequencies) {
        this.id = id;
        this.baseNodeId = baseNodeId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.accuracy = accuracy;
        this.sampleOffset = sampleOffset;
        this.scheduling = scheduling;
        this.region = region;
        this.correctionsPassword = correctionsPassword;
        this.frequencies = frequencies;
    }

    /**
     * The same node under another row id, so an update hits the stored row.
     */
    public final BaseNode2 copy(int id) {
        return new BaseNode2(id, baseNodeId, latitude, longitude, altitude, accuracy, sampleOffset,
                scheduling, region, correctionsPassword, frequencies);
    }
}
