/*
 * Builds one channel's display entries: the input type's label as the channel name, then the
 * processed value formatted with units by the data source.
 */
package app.meldador;

import com.brivano.ls.lib.nodes.pnode.PicoNode;

import readings.LabeledValue;

import java.util.ArrayList;

/**
 * Subclass list of readings with channel data (channel, value).
 */
public final class ChannelReadingList2 extends ArrayList
{

    public ChannelReadingList2(ChannelDataSource channelDataSource, PicoNode.Channel channel)
    {
        // Channel name
        LabeledValue channelLabel = new LabeledValue(ChannelDataSource.channelLabel, channel.getInType().getLabel());
        // Entries keep insertion order, so the name sits at index 0 and the value at index 1.
        add(channelLabel);

        // Value
        String channelDataWithUnits = channelDataSource.getDataWithUnits(channel.getProcessedValue(), channel.getInType());
        LabeledValue valueLabel = new LabeledValue(ChannelDataSource.valueLabel, channelDataWithUnits);
        add(valueLabel);
    }

}
