package app.csv;

/**
 * The CSV formats historic data can be exported in: readings or events, each in its original and
 * its V1 layout.
 */
public enum FormatType {
    READINGS,
    READINGS_V1,
    EVENTS,
    EVENTS_V1
}
