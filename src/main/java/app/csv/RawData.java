package app.csv;

import app.csv.raw.RawDataRequest;

import java.util.List;

/**
 * Abstract class which describes the template for the raw CSV FIle columns and the data
 */
public abstract class RawData{

    public abstract String[] getRawColumnHeadersWithoutTime();
    public abstract List<String[]> getDataLines();
    public abstract String getFileTypeName();

    /**
     * Builds one row without the time column from a single raw data request.
     */
    public abstract String[] getRawDataLineWithoutTime(RawDataRequest rawDataRequest);



}
