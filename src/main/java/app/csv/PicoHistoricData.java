package app.csv;

import util.UnitFormatter;
import app.meldador.AbstractMessage;
import app.meldador.ChannelDataSource;
import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.pnode.PicoNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Data for the Pico node from a request of historic data.
 */
public final class PicoHistoricData extends HistoricData{

    /**
     * The number of decimals comes from each channel's input type, so channels with different
     * types are formatted differently.
     */
    private static String formatChannelValue(final PicoNode.Channel channel) {

        return UnitFormatter.formatDecimalsValue(channel.getProcessedValue(), channel.getInType().getDecimals());

    }
    //region Constructor and Initializer

    /**
     * Creates an instance with nodeId, created time, and message list.
     *
     * @param messages           pico data message list.
     * @param nodeId             node identifier.
     * @param createdTimeMillis  node created time value (epoch-milliseconds).
     * @param nodeHardwareModel the model of the node the data is from.
     * @exception LsRuntimeException if node type invalid
     */
    public PicoHistoricData(List<ChannelDataSource> messages, long nodeId, long createdTimeMillis, String nodeHardwareModel) {
        super(messages, nodeId, createdTimeMillis,nodeHardwareModel);

        // Only models listed under LS_G6_PICO are accepted; the check runs after the superclass
        // constructor.
        if(!NodeType.LS_G6_PICO.containsModel(nodeHardwareModel)){
            throw new LsRuntimeException("Can't build historic data for " + PicoHistoricData.class.getSimpleName() + "for node type" + nodeHardwareModel + ".", 0);
        }
    }

    //endregion


    //region getters/setters of columns used in CSV




    @Override
    public String[] getSingleDataLineWithoutTime(AbstractMessage messageObj) {
        // A message that is not a ChannelDataSource throws ClassCastException.
        return getSingleDataLineWithoutTime((ChannelDataSource)messageObj);
    }

    /**
     * Cells follow the header order: temperature, channel 1 type, then one value per ChannelId. A
     * missing channel gives an empty cell.
     */
    public String[] getSingleDataLineWithoutTime(ChannelDataSource pico6Message) {
        List<String> singleLine = new ArrayList<>();

        // Internal temp only one set.
        singleLine.add(UnitFormatter.formatDecimalsValue(Double.valueOf(pico6Message.internalTemperature.intValue()), 2));

        // Channel 1 type.
        singleLine.add(Optional.ofNullable(pico6Message.channels.get(PicoNode.ChannelId.CHANNEL_1))
                .map(PicoNode.Channel::getInType)
                .map(String::valueOf)
                .orElse("")
        );

        // Channels 1 to 3.
        for (final PicoNode.ChannelId channelId : PicoNode.ChannelId.values()) {

            // The loop goes over every ChannelId in declaration order, which must match the three
            // value headers for Ch1, Ch2 and Ch3.
            singleLine.add(Optional.ofNullable(pico6Message.channels.get(channelId))
                    .map(PicoHistoricData::formatChannelValue)
                    .orElse("")
            );

        }

        return singleLine.toArray(new String[0]);
    }

    /**
     * There are 5 columns: one node temperature, the Ch1 type, and three channel values.
     */
    @Override
    public String[] getColumnHeadersWithoutTime() {
        return new String[]{
                "InternalTempInCelsius-" + nodeId + "-Node",
                "type-" + nodeId+ "-Ch1",
                "value-" + nodeId + "-Ch1",
                "thermResInOhms-" + nodeId + "-Ch2",
                "pulses-" + nodeId + "-Ch3"

        };
    }


    @Override
    public String getFileTypeName(){return "readings";}

    //endregion


}
