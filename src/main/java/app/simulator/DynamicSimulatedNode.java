/*
 * Simulates a vibration packet whose parser is chosen from the configured output parameter and
 * then filled with fixed event values and the configured thresholds. MTVV configures the
 * Iso26312PayloadParser and PPV the Din41503PayloadParser, while other parameters leave the
 * factory's parser as returned. Time is the current instant on every call and the protocol is 0.
 */
package app.simulator;

import com.brivano.ls.lib.nodes.dynamic.DynamicConfig;

import java.time.ZonedDateTime;

import vibration.payload.Din41503PayloadParser;
import vibration.payload.Iso26312PayloadParser;
import vibration.payload.ParserFactory;
import vibration.payload.VibrationPacket;

public final class DynamicSimulatedNode extends VibrationPacket {

    public DynamicSimulatedNode(int radiogroup, int radioAddress, DynamicConfig config) {
        super(radiogroup, radioAddress);

        outputParameter = config.getOutputParameter();
        // The casts below rely on the factory returning an Iso26312PayloadParser for MTVV and a
        // Din41503PayloadParser for PPV; any other type would throw ClassCastException.
        payloadParser = ParserFactory.getParser(outputParameter);
        switch (outputParameter) {
            case MTVV:
                final Iso26312PayloadParser iso26312Parser = (Iso26312PayloadParser) payloadParser;
                iso26312Parser.shortMonitoringEvent = true;
                iso26312Parser.wakeUpThreshold = config.getWakeUpThreshold();
                iso26312Parser.transmissionThreshold = config.getTransmissionThreshold();

                iso26312Parser.numWindowsEvent = 80;

                iso26312Parser.setMaxLawAxisXEvent(90.0);
                iso26312Parser.setMaxLawAxisYEvent(100.0);
                iso26312Parser.setMaxLawAxisZEvent(110.0);
                break;
            case PPV:
                final Din41503PayloadParser din41503Parser = (Din41503PayloadParser) payloadParser;
                din41503Parser.shortMonitoringEvent = false;
                din41503Parser.wakeUpThreshold = config.getWakeUpThreshold();
                din41503Parser.transmissionThreshold = config.getTransmissionThreshold();

                din41503Parser.numWindows = 90;
                din41503Parser.setPpvAxisX(100.0);
                din41503Parser.setPredominantFrequencyAxisX(110.0);
                din41503Parser.setPpvAxisY(120.0);
                din41503Parser.setPredominantFrequencyAxisY(130.0);
                din41503Parser.setPpvAxisZ(140.0);
                din41503Parser.setPredominantFrequencyAxisZ(150.0);

                break;
            default:
        }
    }

    @Override
    public ZonedDateTime getTime() {
        // Each call returns a fresh timestamp, so two calls on the same packet can differ.
        return ZonedDateTime.now();
    }

    @Override
    public int getLpProtocol() {
        return 0;
    }


}
