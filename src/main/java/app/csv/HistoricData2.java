package app.csv;

import app.csv.message.MessageBatch;

import java.util.List;

/**
 * Template for the columns and data lines of PPV historic data.
 */
public abstract class HistoricData2 {

    /**
     * Gets the column titles of message fields (no headers for time columns).
     *
     * @return message fields column titles.
     */
    public abstract String[] getColumnHeadersWithoutTime();

    /**
     * Name of the file type, used to tell the generated files apart.
     */
    public abstract String getFileTypeName();

    /**
     * The two indexes bound the measurement window that event durations are computed over.
     */
    public abstract List<String[]> getDataLines(int firstMeasurementIndex, int lastMeasurementIndex);
    public abstract FormatType getFormatType();

    public abstract String[] getReadingsColumnHeadersWithoutTime(FormatType format);
    public abstract String[] getEventsColumnHeadersWithoutTime();

    /**
     * Readings rows are written in the given format, while events rows use the instance's own
     * format.
     */
    public abstract String[] getReadingsSingleDataLineWithoutTime(MessageBatch messageBatch , int firstMeasurementIndex,int lastMeasurementIndex,FormatType format);
    public abstract String[] getEventsSingleDataLineWithoutTime(MessageBatch messageBatch,int firstMeasurementIndex,int lastMeasurementIndex);

    public  abstract   String[] getSingleDataLineWithoutTime(MessageBatch messageBatch,int firstMeasurementIndex,int lastMeasurementIndex);

}
