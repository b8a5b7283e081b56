package app.simulator;

import com.brivano.ls.lib.nodes.dig.DigSensorConfig;
import com.brivano.ls.lib.nodes.dig.DigSisgeoConfig;

import java.util.ArrayList;

import app.data.ChannelData;
import app.meldador.SisgeoV3Frame;
import app.meldador.SisgeoV3ReadingGroup;
import app.nodes.AbstractFakeNode;

/**
 * Custom object to generate fake SISGEO load cell data reading.
 */
public final class FakeLoadCellNode extends SisgeoV3ReadingGroup {

    public FakeLoadCellNode(DigSensorConfig config) {
        super(0);

        DigSisgeoConfig digSisgeoConfig = config.getDigSisgeoConfig();
        frame = new SisgeoV3Frame(5, 36);
        // One channel per configured address; an empty address list yields a node with no
        // channels.
        numberOfChannels = digSisgeoConfig.getAddressesList().size();
        sensorName = "Load Cell";
        unit = "kN";
        mode = QUARTERS;

        channels = new ArrayList<>();
        ArrayList<Double> adc = new ArrayList<>();
        for (int i = 0; i < numberOfChannels; i++) {
            // Load is a whole number in [0, 29], and each channel gets five ADC samples in [0,
            // 199].
            Double load = (double) AbstractFakeNode.random.nextInt(30);
            for (int y = 0; y < 5; y++) {
                adc.add(Double.valueOf(AbstractFakeNode.random.nextInt(200)));
            }
            // A copy is passed because adc is cleared and refilled for the next channel.
            channels.add(new ChannelData(load, new ArrayList<>(adc), 5));
            adc.clear();
        }
    }



}
