/*
 * Decodes a message carrying frequency and magnitude pairs per channel and turns them into
 * labelled channel readings. parsePayload gets the channel count from the payload length through a
 * shared ChannelCountMap, then reads one fixed-width record per channel into an EnumMap keyed by
 * channel id; getReading walks that map to build ChannelReading entries. parsePayload has to run
 * before getReading, which unboxes numChannels.
 */
package app.meldador;

import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.nodes.vw.VWNode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import readings.ChannelReading;
import app.util.AppContext;
import util.UnitFormatter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class VWMagnitudeMessage extends BaseMessage {

    static {
        AppContext.getResourceBundle().getString("out_reading_common_label");
    }
    public static final String frequencyLabel = AppContext.getResourceBundle().getString("vw_label_frequency");
    public static final String magnitudeLabel = AppContext.getResourceBundle().getString("vw_label_magnitude");

    public Integer numChannels;
    public EnumMap<VWNode.ChannelId, VWNode.MagnitudeChannel> channels;

    public static final Logger logger = LoggerFactory.getLogger(VWMagnitudeMessage.class);

    public final static ChannelCountMap channelCountBySize = new ChannelCountMap();

    public VWMagnitudeMessage(byte[] payload) {
        super(payload, 74);
    }

    public VWMagnitudeMessage(int am_addr, int group_id) {
        super(74, am_addr, group_id);
    }

    public final String freqToStringWithUnits(double freq) {
        return UnitFormatter.printValueWithUnit(freq,3," Hz");
    }

    public final Map<VWNode.ChannelId, VWNode.MagnitudeChannel> getChannels() {
        return channels;
    }

    public final List<ChannelReading> getReading() {

        final List<ChannelReading> readings = new ArrayList<>();

        // Walks indexes 0 to numChannels-1 and turns each into a channel id; indexes with no id,
        // or ids missing from the parsed map, are skipped.
        for (int i = 0; i < numChannels; i++) {

            final VWNode.ChannelId channelId = VWNode.ChannelId.getChannelId(i);
            if (channelId == null) {
                continue;
            }

            final VWNode.MagnitudeChannel channel = channels.get(channelId);
            if (channel == null) {
                continue;
            }

            readings.add(new ChannelReading(channelId.getLabel(), new MagnitudeReading(this, channel)));

        }
        return readings;
    }

    public final String magnitudeToStringWithUnits(float magnitude) {
        return UnitFormatter.printValueWithUnit((double) magnitude,3,"");
    }

    @Override
    public final void parsePayload(BitInput in) throws IOException {

        channels = new EnumMap<>(VWNode.ChannelId.class);

        // The channel count is looked up by total payload length, so only lengths present in
        // channelCountBySize are accepted; any other length logs an error and throws IOException.
        this.numChannels = channelCountBySize.get(payload.length);

        if (this.numChannels == null) {
            logger.error("Invalid Message size!");
            throw new IOException("Invalid message size");
        }

        for (int i = 0; i < this.numChannels; i++) {
            //Get the channel ID
            int channelId = in.readInt(true, 8);
            // Example: a raw value of 1234567 gives a frequency of 1234.567.
            double frequency = (double) in.readInt(true, 24) / 1000.0;
            // Read as a signed 32-bit int so the raw bits pass unchanged to Float.intBitsToFloat;
            // the variable holds the magnitude's bits, not a frequency.
            int freqAsInt = in.readInt(false, 32);

            float mag = Float.intBitsToFloat(freqAsInt);

            final VWNode.ChannelId id = VWNode.ChannelId.getChannelId(channelId);
            // A record with an unrecognized id is still consumed but dropped, and a repeated id
            // replaces the earlier entry.
            if (id != null) {
                this.channels.put(id, new VWNode.MagnitudeChannel(frequency, mag));
            }

        }
    }

    @Override
    public final String toString() {
        return "OutVWMagnitudeDataMessage{" +
                "numChannels=" + numChannels +
                ", channels=" + channels +
                '}';
    }


}
