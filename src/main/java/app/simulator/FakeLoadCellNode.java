package app.simulator;

import com.brivano.ls.lib.nodes.dig.DigSensorConfig;
import com.brivano.ls.lib.nodes.dig.DigSisgeoConfig;

import java.util.ArrayList;

import app.meldador.SisgeoV3Frame;
import app.meldador.SisgeoV3ReadingGroup;
import app.nodes.AbstractFakeNode;
import od.SisgeoV3SensorData;

/**
 * Custom object to generate fake SISGEO load cell data reading.
 */
public final class FakeLoadCellNode extends SisgeoV3ReadingGroup {

    public FakeLoadCellNode(DigSensorConfig config) {
        super(0);

        DigSisgeoConfig digSisgeoConfig = config.getDigSisgeoConfig();
        sisgeoV3Frame = new SisgeoV3Frame(5, 36);
        // One sensor per configured address; an empty address list yields a group with no
        // sensors.
        totalSensors = digSisgeoConfig.getAddressesList().size();
        model = "Load Cell";
        physicalUnit = "kN";
        auxiliaryUnit = NO_VALUE;

        sensorsList = new ArrayList<>();
        ArrayList<Double> adc = new ArrayList<>();
        for (int i = 0; i < totalSensors; i++) {
            // Load (the temperature slot) is a whole number in [0, 29], and each sensor gets five
            // channel values in [0, 199].
            Double load = (double) AbstractFakeNode.random.nextInt(30);
            for (int y = 0; y < 5; y++) {
                adc.add(Double.valueOf(AbstractFakeNode.random.nextInt(200)));
            }
            // A copy is passed because adc is cleared and refilled for the next channel.
            sensorsList.add(new SisgeoV3SensorData(load, new ArrayList<>(adc), 5));
            adc.clear();
        }
    }



}
