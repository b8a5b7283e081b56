/*
 * Builds a fake yield-point reading with one sensor whose wire load and six channel readings are
 * drawn from the shared random generator, all in millimetres.
 */
package app.simulator;

import com.brivano.ls.lib.nodes.dig.DigSensorConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import app.meldador.DigYieldpointMessage;
import app.nodes.AbstractFakeNode;
import app.sensor.YieldSample;

public final class DigSimulatedSensor extends DigYieldpointMessage {

    public DigSimulatedSensor(DigSensorConfig sensorConfig) {
        super(0);
        numSensors = 1;
        sensorsList = new ArrayList<>();
        productName = "d6MPBX/EXTO";
        serialNumber = 160571001L;
        final Random random = AbstractFakeNode.random;
        // nextInt(7) gives a decimal count from 0 to 6.
        numDecimalsChannel = random.nextInt(7);
        final ArrayList<Long> readings = new ArrayList<>();
        final List<String> units = Arrays.asList("mm",
                "mm",
                "mm",
                "mm",
                "mm",
                "mm");
        // Gives a wire load from -2048 to 2046.
        final int wireLoad = random.nextInt(4095) - 2048;


        for (int i = 0; i < 6; i++) {
            final long channelRandom = AbstractFakeNode.random.nextInt(32767);
            // Shifts the 0..32766 draw to a signed reading from -16384 to 16382; the six readings
            // pair by index with the six unit strings.
            readings.add(channelRandom - 16384L);
        }
        sensorsList.add(new YieldSample(false, wireLoad, readings, units));

    }


}
