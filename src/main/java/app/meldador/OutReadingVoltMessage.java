/*
 * Decodes a four-channel analog voltage reading message with AM type 67. Each enabled channel
 * carries an input type code and a 24-bit count, which getDataFromCounts turns into an engineering
 * value. parsePayload must run before getReading or getChannels, because it creates both channel
 * maps. getReading then produces a common header entry followed by one labeled entry for each
 * enabled channel.
 */
package app.meldador;

import readings.ChannelReading;
import app.util.AppContext;
import util.UnitFormatter;
import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.exceptions.LsParsingException;
import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.analog.AnalogNode.Channel;
import com.brivano.ls.lib.nodes.analog.AnalogNode.ChannelId;
import com.brivano.ls.lib.nodes.analog.AnalogNode.InputType;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class OutReadingVoltMessage extends AbstractOutReadingMessage {

    /**
     * All three labels are fetched from the application resource bundle when the class is
     * initialized.
     */
    public static final String outReadingCommonLabel = AppContext.getResourceBundle().getString("out_reading_common_label");
    public static final String voltLabelInputType = AppContext.getResourceBundle().getString("volt_label_input_type");
    public static final String voltLabelReading = AppContext.getResourceBundle().getString("volt_label_reading");
    public static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(OutReadingVoltMessage.class);

    /**
     * Equals 195.6521739e-6; the PTC conversion divides by it.
     */
    public static final double ptcScale = 195.6521739 / Math.pow(10, 6);

    public ZonedDateTime time;
    /**
     * Number of true flags in enabledChannels, from 1 to 4 after a successful parse.
     */
    public Integer numChannels;
    public EnumMap<ChannelId, Channel> channels;
    /**
     * Because it is an EnumMap, iteration follows ChannelId declaration order, not the order 4, 3,
     * 2, 1 in which the flags are read.
     */
    public EnumMap<ChannelId, Boolean> enabledChannels;

    public OutReadingVoltMessage(int messageLength, int sensorType) {
        super(67, messageLength, sensorType, 0);
    }

    public OutReadingVoltMessage(byte[] messageBuffer) {
        super(messageBuffer, 67, 0);
    }

    @Override
    public ZonedDateTime getTime() {
        return time;
    }

    public final Map<ChannelId, Channel> getChannels() {
        return this.channels;
    }

    public final String getDataWithUnits(final double data, final InputType inputType) {
        return UnitFormatter.printValueWithSpacedUnit(data, inputType.getDecimals(), inputType.getUnits());
    }

    @Override
    public int getLpProtocol() {
        return 0;
    }

    @Override
    public final List<ChannelReading> getReading() {

        // The first entry is always the common label with empty items, so the result is never
        // empty even when no channel resolves.
        final List<ChannelReading> channelReadings = new ArrayList<>();
        channelReadings.add(new ChannelReading(outReadingCommonLabel, new EmptyReadingItems()));

        // Walks the channels in ChannelId order and adds an entry only for channels that are
        // flagged enabled and have a parsed Channel.
        for (Map.Entry<ChannelId, Boolean> enabledOrDisabledChannel : this.enabledChannels.entrySet()) {

            final ChannelId currentChannelId = enabledOrDisabledChannel.getKey();

            if (enabledOrDisabledChannel.getValue()) {

                final Channel enabledChannel = this.channels.get(currentChannelId);

                if (enabledChannel != null) {

                    final String channelLabel = currentChannelId.getLabel();
                    final AnalogChannelReadingItems analogChannelReadings = new AnalogChannelReadingItems(this, enabledChannel);

                    channelReadings.add(new ChannelReading(channelLabel, analogChannelReadings));
                }
            }
        }

        return channelReadings;
    }

    @Override
    public List getReadingWithConfig(Object nodeConfig) {
        return Collections.emptyList();
    }

    /**
     * Reads an unsigned 32-bit epoch-seconds timestamp, interpreted as UTC, skips 4 bits, and then
     * reads enable flags for channels 4, 3, 2 and 1. For each enabled channel it reads an 8-bit
     * input type and an unsigned 24-bit count. For example, flags 0,1,0,1 enable channels 3 and 1,
     * giving numChannels 2 and two 32-bit blocks.
     */
    @Override
    public final void parsePayload(final BitInput bitInput) throws IOException {

        this.enabledChannels = new EnumMap<>(ChannelId.class);

        this.time = ZonedDateTime.ofInstant(Instant.ofEpochSecond(bitInput.readLong(true, 32)), ZoneOffset.UTC);
        bitInput.readInt(true, 4);

        this.channels = new EnumMap<>(ChannelId.class);

        this.enabledChannels.put(ChannelId.CHANNEL_4, bitInput.readBoolean());
        this.enabledChannels.put(ChannelId.CHANNEL_3, bitInput.readBoolean());
        this.enabledChannels.put(ChannelId.CHANNEL_2, bitInput.readBoolean());
        this.enabledChannels.put(ChannelId.CHANNEL_1, bitInput.readBoolean());

        this.numChannels = (int) this.enabledChannels.values().parallelStream().filter(OutReadingVoltMessage::isChannelEnabled).count();

        // A frame with no enabled channel is rejected with LsParsingException rather than returned
        // empty.
        if (this.numChannels == 0) {
            logger.error("No channels enabled.");
            throw new LsParsingException("No channels enabled.", 0);
        }

        // Measurement blocks are consumed in EnumMap iteration order, so the stream must list the
        // enabled channels' blocks in ChannelId declaration order.
        for (final Map.Entry<ChannelId, Boolean> enabledChannel : this.enabledChannels.entrySet()) {

            if (enabledChannel.getValue()) {
                // An 8-bit code that InputType does not recognize aborts the whole parse with
                // LsParsingException; channels already stored remain in the map.
                final InputType type = InputType.getType(bitInput.readInt(true, 8));

                if (type != null) {

                    final int counts = bitInput.readInt(true, 24);

                    final double data = getDataFromCounts(type, counts);

                    this.channels.put(enabledChannel.getKey(), new Channel(type, counts, data));
                } else {
                    throw new LsParsingException("Invalid volt type", 0);
                }
            }
        }
    }

    /**
     * Converts a raw count to a value by a per-type formula, then rounds it with UnitFormatter to
     * the input type's decimals. Using a mid-scale count of 2^23 as the input: PTC gives 718.75,
     * GAUGE gives 0, THERMISTOR gives 8980, VOLTAGE gives 0, CURRENT gives 11.25, and
     * POTENTIOMETER gives 0.5.
     */
    public static double getDataFromCounts(final InputType inputType, final double reading){

        final double data;

        switch (inputType){

            case PTC: {

                // 2^23 becomes 0.5 times 4.5, which is 2.25; dividing by ptcScale gives 11500, and
                // the next step divides that by 16.
                final Double last = reading / Math.pow(2, 24) * 4.5 / ptcScale;

                data = last / 16.0;

                break;
            }
            case GAUGE: {
                // Centres the count on 2^23, so 0 maps to -7.8125 and 2^24-1 maps to just under
                // 7.8125.
                final double a = reading/Math.pow(2, 23) - 1.0;
                data = a * 7.8125;

                break;
            }
            case THERMISTOR: {
                // Counts parsed from 24 bits stay below 2^24, so the denominator stays positive;
                // as the count approaches 2^24, the result grows without bound.
                data = 11000.0 * reading / (Math.pow(2, 24) - reading) - 2020.0;

                break;
            }
            case VOLTAGE: {
                // The sign is inverted around mid-scale: a count of 0 gives 11.25 and 2^24-1 gives
                // about -11.25.
                data = -5.0 * (4.5 / Math.pow(2, 24) * reading - 2.25);

                break;
            }
            case CURRENT: {
                // 2^23 gives 2.25 divided by 200, which is 0.01125, then 11.25 after multiplying
                // by 1000.
                final double a = reading / Math.pow(2, 24) * 4.5 / 200;
                data = a * 1000.0;

                break;
            }
            case POTENTIOMETER: {
                data = (reading/Math.pow(2, 24));
                break;
            }
            default:
                // Any InputType not listed above, including one added later, throws instead of
                // producing a value.
                throw new LsRuntimeException("Input type does not match any of the cases.", 0);
        }

        return UnitFormatter.withBigDecimal(data, inputType.getDecimals());

    }

    /**
     * Unboxes the flag for counting; flags come from readBoolean, so they are never null here.
     */
    private static boolean isChannelEnabled(Boolean isEnabled) {
        return isEnabled;
    }

    @Override
    public final String toString() {
        return "OutReadingVoltMessage{" +
                "time=" + this.time +
                ", numChannels=" + this.numChannels +
                ", channels=" + this.channels +
                '}';
    }
}
