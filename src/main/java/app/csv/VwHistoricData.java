/*
 * Builds CSV rows of historic readings for a node whose model NodeType.LS_G6_VW contains. The
 * constructor passes the messages and node identity to HistoricData, then rejects other models.
 * Headers are one pressure column, then frequency, squared-frequency digit and thermistor
 * resistance columns for Ch1 to Ch5. Each data line writes the pressure to one decimal, then three
 * cells per VWNode.ChannelId. Those cells are the frequency, the frequency squared divided by
 * 1000, and the getTemp value, each to three decimals. An absent channel writes three blanks.
 */
package app.csv;

import util.UnitFormatter;
import app.meldador.VWReadingMessage;
import util.DataUtils;
import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.vw.VWNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Manages VW node historic reading data.
 */
public final class VwHistoricData extends HistoricData<VWReadingMessage> {

    public static final int ZERO = 0;

    public VwHistoricData(List<VWReadingMessage> messages, long nodeId, long gatewayId, String nodeModel) {
        super(messages, nodeId, gatewayId, nodeModel);

        // Runs after super(), so HistoricData has already received the messages when a
        // non-matching model throws.
        boolean isVw = NodeType.LS_G6_VW.containsModel(nodeModel);
        if (!isVw) {
            throw new LsRuntimeException("Can't build historic data for " + VwHistoricData.class.getSimpleName()
                    + "for node type" + nodeModel + ".", 0);
        }
    }

    private static String formatFrequencyValue(VWNode.Channel channel) {
        // A frequency of zero or below gives an empty cell rather than "0.000". The same filter
        // guards the squared value in formatFreqSqDigitValue.
        return Optional.of(channel.getFreq())
                .filter(freq -> freq > 0)
                .map(VwHistoricData::formatThreeDecimalsOne).orElse("");
    }

    private static String formatThreeDecimalsOne(Double value) {
        return UnitFormatter.formatDecimalsValueWithoutCommaSeparation(value, 3);
    }

    // Frequency squared, expressed in digits.
    private static Double squareScaledValue(Double frequency) {
        // For example, 1500 Hz gives 1500 * 1500 / 1000 = 2250.0, written as "2250.000". The
        // division is in double, so it does not truncate.
        return frequency * frequency / 1000d;
    }

    private static String formatThreeDecimalsTwo(Double value) {
        return UnitFormatter.formatDecimalsValueWithoutCommaSeparation(value, 3);
    }

    /**
     * The filter runs on the raw frequency before squaring, so a negative frequency gives an empty
     * cell instead of a positive square.
     */
    private static String formatFreqSqDigitValue(VWNode.Channel channel) {
        return Optional.of(channel.getFreq())
                .filter(freq -> freq > 0)
                .map(VwHistoricData::squareScaledValue).map(VwHistoricData::formatThreeDecimalsThree).orElse("");
    }

    private static String formatThreeDecimalsThree(Double value) {
        return UnitFormatter.formatDecimalsValueWithoutCommaSeparation(value, 3);
    }

    @Override
    public String getFileTypeName() {
        return "readings";
    }

    @Override
    public String[] getColumnHeadersWithoutTime() {
        // The pressure header comes first and has no channel suffix; for example, nodeId 3 gives
        // "AtmPressure-3-in-mbar", then "freqInHz-3-VW-Ch1", and so on.
        String pressureField = "AtmPressure-" + nodeId + "-in-mbar";
        String frequencyCh1Field = DataUtils.concat("freqInHz-", nodeId, "-VW-Ch1");
        String squareDigitCh1Field =
                DataUtils.concat("freqSqInDigit-", nodeId, "-VW-Ch1");
        String resistanceCh1Field =
                DataUtils.concat("thermResInOhms-", nodeId, "-VW-Ch1");
        String frequencyCh2Field = DataUtils.concat("freqInHz-", nodeId, "-VW-Ch2");
        String squareDigitCh2Field =
                DataUtils.concat("freqSqInDigit-", nodeId, "-VW-Ch2");
        String resistanceCh2Field =
                DataUtils.concat("thermResInOhms-", nodeId, "-VW-Ch2");
        String frequencyCh3Field = DataUtils.concat("freqInHz-", nodeId, "-VW-Ch3");
        String squareDigitCh3Field =
                DataUtils.concat("freqSqInDigit-", nodeId, "-VW-Ch3");
        String resistanceCh3Field =
                DataUtils.concat("thermResInOhms-", nodeId, "-VW-Ch3");
        String frequencyCh4Field = DataUtils.concat("freqInHz-", nodeId, "-VW-Ch4");
        String squareDigitCh4Field =
                DataUtils.concat("freqSqInDigit-", nodeId, "-VW-Ch4");
        String resistanceCh4Field =
                DataUtils.concat("thermResInOhms-", nodeId, "-VW-Ch4");
        String frequencyCh5Field = DataUtils.concat("freqInHz-", nodeId, "-VW-Ch5");
        String squareDigitCh5Field =
                DataUtils.concat("freqSqInDigit-", nodeId, "-VW-Ch5");
        String resistanceCh5Field =
                DataUtils.concat("thermResInOhms-", nodeId, "-VW-Ch5");
        return new String[]{pressureField, frequencyCh1Field, squareDigitCh1Field, resistanceCh1Field,
                frequencyCh2Field, squareDigitCh2Field, resistanceCh2Field, frequencyCh3Field,
                squareDigitCh3Field, resistanceCh3Field, frequencyCh4Field, squareDigitCh4Field,
                resistanceCh4Field, frequencyCh5Field, squareDigitCh5Field, resistanceCh5Field};
    }

    @Override
    public String[] getSingleDataLineWithoutTime(VWReadingMessage vwMessage) {
        List<String> lineList = new ArrayList<>();
        // No pressure value is written for type code 82.
        String pressure = UnitFormatter.formatDecimalsValueWithoutCommaSeparation(
                vwMessage.prCode.intValue() != 82 ? Double.valueOf(vwMessage.getPressure()) : null, 1);
        // The pressure cell is added before the channel loop so it falls under the first header,
        // and it is written even when no channels are present.
        lineList.add(pressure);
        // Lines match the headers only while ChannelId yields Ch1 to Ch5 in that order.
        for (VWNode.ChannelId id : VWNode.ChannelId.values()) {
            Optional<VWNode.Channel> channelOptional = Optional.ofNullable(vwMessage.channels.get(id));
            lineList.add(channelOptional.map(VwHistoricData::formatFrequency).orElse(""));
            lineList.add(channelOptional.map(VwHistoricData::formatFreqSqDigit).orElse(""));
            // The thermResInOhms column is filled from getTemp and formatted to three decimals,
            // with no positive-value filter. Unlike frequency, a zero or negative value is still
            // printed.
            lineList.add(channelOptional.map(VWNode.Channel::getTemp)
                    .map(VwHistoricData::formatThreeDecimalsTwo).orElse(""));
        }
        return lineList.toArray(new String[0]);
    }

    private static String formatFrequency(VWNode.Channel channel) {
        // formatFrequency and formatFreqSqDigit only forward their argument, so the
        // positive-frequency filtering lives in the two ...Value methods.
        return formatFrequencyValue(channel);
    }

    private static String formatFreqSqDigit(VWNode.Channel channel) {
        return formatFreqSqDigitValue(channel);
    }
}
