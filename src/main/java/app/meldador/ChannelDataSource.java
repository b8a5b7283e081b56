package app.meldador;

import app.util.AppContext;
import com.brivano.ls.lib.nodes.pnode.PicoConfig;
import com.brivano.ls.lib.nodes.pnode.PicoNode;
import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.exceptions.LsParsingException;
import readings.ChannelReading;
import util.UnitFormatter;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/**
 * Reading of a Pico node, amType 80: the node's internal temperature and a value per enabled
 * channel. The enabled channels and the input type of channel 1 come as in the Pico config (147),
 * then each enabled channel's raw value, in ChannelId order.
 */
public class ChannelDataSource extends AbstractOutReadingMessage {

    public static final String label = AppContext.getResourceBundle().getString("out_reading_common_label");
    public static final String channelLabel = AppContext.getResourceBundle().getString("pico_label_channel");
    public static final String valueLabel = AppContext.getResourceBundle().getString("pico_label_value");
    public static final String temperatureLabel = AppContext.getResourceBundle().getString("pico_label_temperature");
    public static final String statusLabel = AppContext.getResourceBundle().getString("pico_label_status");
    public static final String statusValue = AppContext.getResourceBundle().getString("pico_status_no_channel_enabled");

    public long timestamp;
    public Integer internalTemperature;
    public EnumMap<PicoNode.ChannelId, Boolean> enabledChannels;
    public EnumMap<PicoNode.ChannelId, PicoNode.Channel> channels;
    /** Index, in ChannelId order, of the thermistor channel, the one whose value is a temperature. */
    public int channelIndex;
    // set by the simulator (PicoSimulatedNode) only: a random offset 0..39 and the enabled-channel count
    public int randomOffset;
    public int enabledCount;

    public ChannelDataSource(byte[] payload) {
        super(payload, 80);
    }

    public ChannelDataSource(int prCode, int nodeId) {
        super(80, prCode, nodeId);
    }

    @Override
    public void parsePayload(BitInput in) throws IOException {
        timestamp = in.readLong(true, BITS_4B);
        internalTemperature = in.readInt(false, BITS_1B);
        // Bit n enables the channel whose ordinal is n.
        int enabledChannelsBitfield = in.readInt(true, BITS_1B);
        PicoNode.InputType inputType = PicoNode.InputType.getType(in.readInt(true, BITS_1B));
        if (inputType == null) {
            throw new LsParsingException("Invalid input type", 0);
        }
        enabledChannels = new EnumMap<>(PicoNode.ChannelId.class);
        channels = new EnumMap<>(PicoNode.ChannelId.class);
        for (PicoNode.ChannelId channelId : PicoNode.ChannelId.values()) {
            PicoNode.InputType channelInputType = PicoConfig.getChannelInputType(channelId, inputType);
            if (channelInputType == PicoNode.InputType.THERMISTOR) {
                channelIndex = channelId.ordinal();
            }
            boolean enabled = ((enabledChannelsBitfield >> channelId.ordinal()) & 1) == 1;
            enabledChannels.put(channelId, enabled);
            if (enabled) {
                // Signed raw value; the processed value has the input type's decimals.
                int rawData = in.readInt(false, BITS_4B);
                double processedValue = rawData / Math.pow(10, channelInputType.getDecimals());
                channels.put(channelId, new PicoNode.Channel(channelInputType, rawData, processedValue));
            }
        }
    }

    /**
     * A value formatted with the decimals and the units of its input type.
     */
    public String getDataWithUnits(double value, PicoNode.InputType inputType) {
        return UnitFormatter.printValueWithSpacedUnit(value, inputType.getDecimals(), inputType.getUnits());
    }

    /**
     * The value of the channel at this index, with its units; empty when that channel is off.
     */
    public String getTemperatureDataWithUnits(int channelIndex) {
        PicoNode.Channel channel = channels.get(PicoNode.ChannelId.values()[channelIndex]);
        return channel == null ? "" : getDataWithUnits(channel.getProcessedValue(), channel.getInType());
    }

    @Override
    public List<ChannelReading> getReading() {
        List<ChannelReading> readings = new ArrayList<>();
        if (channels.isEmpty()) {
            readings.add(new ChannelReading(label, new StatusReadingList(this)));
            return readings;
        }
        for (PicoNode.ChannelId channelId : PicoNode.ChannelId.values()) {
            PicoNode.Channel channel = channels.get(channelId);
            if (channel != null && channelId.ordinal() == channelIndex) {
                readings.add(new ChannelReading(channelId.getLabel(), new TemperatureReadingList(this)));
            } else if (channel != null) {
                readings.add(new ChannelReading(channelId.getLabel(), new ChannelReadingList2(this, channel)));
            }
        }
        return readings;
    }

    @Override
    public ZonedDateTime getTime() {
        return ZonedDateTime.ofInstant(Instant.ofEpochSecond(timestamp), ZoneOffset.UTC);
    }

    @Override
    public String toString() {
        return "OutReadingPicoMessage{" +
                "timestamp=" + timestamp +
                ", internalTemperature=" + internalTemperature +
                ", channels=" + channels +
                '}';
    }
}
