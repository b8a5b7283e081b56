/*
 * Builds a fake Geosense reading with one sensor entry per configured channel, each carrying the
 * fixed first value 2 and three random values.
 */
package app.simulator;

import com.brivano.ls.lib.nodes.dig.DigSensorConfig;

import java.util.ArrayList;
import java.util.Random;

import app.meldador.DigGeosenseReading;
import app.nodes.AbstractFakeNode;
import sensors.SensorData;

public final class RstGeosenseSimulatedNode extends DigGeosenseReading {

    public RstGeosenseSimulatedNode(DigSensorConfig sensorConfig) {
        super(0);
        final ArrayList<SensorData> sensors;
        final int numChannels = sensorConfig.getDigRstGeosenseConfig().getNumberOfChannels();
        totalSensors = numChannels;
        sensors = new ArrayList<>();
        for (int i = 0; i < totalSensors; i++) {
            final Random random = AbstractFakeNode.random;
            // The first random value is 0..59 and the next two 0..14; zero channels leaves the
            // sensor list empty.
            final int abValue = random.nextInt(60);
            final int extraValue = random.nextInt(15);
            final int caValue = random.nextInt(15);
            sensors.add(new SensorData(2, abValue, extraValue, caValue));

        }
        this.sensors = sensors;
    }
}
