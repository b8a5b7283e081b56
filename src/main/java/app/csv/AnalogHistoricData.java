/*
 * Builds CSV rows of historic readings for an analog node from OutReadingVoltMessage values. The
 * constructor passes the messages and node identity to HistoricData, then rejects any model that
 * NodeType.LS_G6_ANALOG4 does not contain. Headers name four channels, each with a type column
 * followed by a value column. Each data line walks AnalogNode.ChannelId and writes the channel's
 * input type and its processed value for every id. Lines match the headers only while ChannelId
 * yields Ch1 to Ch4 in that order.
 */
package app.csv;

import util.UnitFormatter;
import app.meldador.OutReadingVoltMessage;
import util.DataUtils;
import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.analog.AnalogNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Manages ANALOG node historic reading data.
 */
public final class AnalogHistoricData extends HistoricData<OutReadingVoltMessage> {

    public AnalogHistoricData(List<OutReadingVoltMessage> messages, long nodeId, long gatewayId, String nodeModel) {
        super(messages, nodeId, gatewayId, nodeModel);

        // The check runs after super(), so HistoricData's constructor has already taken the
        // messages by the time an unsupported model is rejected.
        boolean isAnalog = NodeType.LS_G6_ANALOG4.containsModel(nodeModel);
        if (!isAnalog) {
            throw new LsRuntimeException("Can't build historic data for " + AnalogHistoricData.class.getSimpleName() +
                    "for node type" + nodeModel + ".", 0);
        }
    }

    private static String formatChannelValue(AnalogNode.Channel channel) {
        // The decimal count comes from the channel's input type, so two channels with different
        // input types can print with different precision.
        return UnitFormatter.formatDecimalsValue(channel.getProcessedValue(), channel.getInType().getDecimals());
    }

    @Override
    public String getFileTypeName() {
        return "readings";
    }

    @Override
    public String[] getColumnHeadersWithoutTime() {
        // Columns interleave type and value per channel, the same order
        // getSingleDataLineWithoutTime writes cells; for example, nodeId 7 gives
        // "type-7-Volt-Ch1", "value-7-Volt-Ch1", "type-7-Volt-Ch2", and so on.
        String typeCh1O = "type-" + nodeId + "-Volt-Ch1";
        String typeCh2O = DataUtils.concat("type-", nodeId, "-Volt-Ch2");
        String typeCh3O = DataUtils.concat("type-", nodeId, "-Volt-Ch3");
        String typeCh4O = DataUtils.concat("type-", nodeId, "-Volt-Ch4");

        String valueCh1 = DataUtils.concat("value-", nodeId, "-Volt-Ch1");
        String valueCh2 = DataUtils.concat("value-", nodeId, "-Volt-Ch2");
        String valueCh3 = DataUtils.concat("value-", nodeId, "-Volt-Ch3");
        String valueCh4 = DataUtils.concat("value-", nodeId, "-Volt-Ch4");

        return new String[]{
                typeCh1O, valueCh1, typeCh2O, valueCh2,
                typeCh3O, valueCh3, typeCh4O, valueCh4
        };
    }

    @Override
    public String[] getSingleDataLineWithoutTime(OutReadingVoltMessage outVoltMessage) {
        List<String> lineList = new ArrayList<>();
        for (AnalogNode.ChannelId id : AnalogNode.ChannelId.values()) {
            // A channel missing from the message still yields two empty cells, so later cells stay
            // under their headers.
            Optional<AnalogNode.Channel> channelOptional = Optional.ofNullable(outVoltMessage.channels.get(id));
            lineList.add(channelOptional.map(AnalogNode.Channel::getInType).map(Object::toString).orElse(""));
            lineList.add(channelOptional.map(AnalogHistoricData::formatChannelValue).orElse(""));
        }
        return lineList.toArray(new String[0]);
    }

}
