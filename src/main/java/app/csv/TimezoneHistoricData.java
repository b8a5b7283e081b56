/*
 * Extends historic data so that each row has a timezone column directly after the time column.
 * customizeDataHeadersWithTime inserts the "Timezone" header, and getSingleDataLineFull builds the
 * time and timezone cells before appending the subclass's row. The historic intro is always empty.
 */
package app.csv;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.meldador.AbstractMessage;
import org.apache.commons.lang3.ArrayUtils;
import format.ColumnFormatter;

/**
 * Historic data with a timezone column after the time column.
 */
public abstract class TimezoneHistoricData extends HistoricData {

    public TimezoneHistoricData(List messages, long nodeId, long logger, String nodeModel) {
        super(messages, nodeId, logger, nodeModel);
    }

    public final String[] addTimezoneHeader(String[] columnHeaders) {
        var editableList = new ArrayList<>(Arrays.asList(columnHeaders));
        // Index 1 puts the label right after the time header, e.g. ["Time","A"] becomes
        // ["Time","Timezone","A"]; an empty array makes add(1, ...) throw
        // IndexOutOfBoundsException.
        editableList.add(1, "Timezone");

        return editableList.toArray(new String[0]);
    }

    @Override
    public final String[] customizeDataHeadersWithTime(String[] columnHeaders) {
        return addTimezoneHeader(columnHeaders);
    }

    @Override
    public final List<String[]> getHistoricDataIntro() {
        return new ArrayList<>();
    }

    @Override
    public String[] getSingleDataLineFull(AbstractMessage message) {
        // Converts the message time to the inherited zone field, whose offset then fills the
        // timezone cell.
        var utcTime = message.getTime().withZoneSameInstant(this.zone);
        var timeStr = dateTimeFormat.format(utcTime);
        // getId of the offset is "Z" for a zero offset, or a form such as "+02:00" otherwise.
        var timezoneStr = ColumnFormatter.formatTimezone("UTC", utcTime.getOffset().getId());
        var timeAndTimezoneStr = new String[]{timeStr, timezoneStr};

        return ArrayUtils.addAll(timeAndTimezoneStr, getSingleDataLineWithoutTime(message));
    }

}
