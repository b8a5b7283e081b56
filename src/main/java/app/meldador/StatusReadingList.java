package app.meldador;

import readings.LabeledValue;

import java.util.ArrayList;

/**
 * Subclass list of readings with the status value.
 */
public final class StatusReadingList extends ArrayList
{

    /**
     * Uses the static label and value only. The data source instance passed in is not read.
     */
    public StatusReadingList(ChannelDataSource channelDataSource)
    {
        LabeledValue statusLabel = new LabeledValue(ChannelDataSource.statusLabel, ChannelDataSource.statusValue);
        add(statusLabel);
    }
}
