/*
 * Fakes SIPI analog readings with one sensor per configured count, each holding a random first
 * value, a random gain and, for biaxial sensors only, a second value. The message is marked
 * finished at construction; readings with configuration are empty, time is the current instant and
 * the protocol is 0.
 */
package app.simulator;

import com.brivano.ls.lib.nodes.analog.AnalogNode;
import com.brivano.ls.lib.nodes.analog.SipiConfig;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import app.meldador.OutSipiReadingMessage;
import app.nodes.AbstractFakeNode;

public final class SipiSimulatedNode extends OutSipiReadingMessage {

    public SipiSimulatedNode(int radiogroup, int radioAddress, SipiConfig nodeConfig) {
        super(radiogroup, radioAddress);
        final Random random = AbstractFakeNode.random;
        numSensors = nodeConfig.getNumberOfSensors();
        sipiSensorType = nodeConfig.getSensorType();
        finished = true;
        Double secondValue;
        sensors = new ArrayList<>();
        for (int i = 0; i < numSensors; ++i) {
            // The int draw 0..999 is widened to double.
            final double firstValue = random.nextInt(1000);
            // Any sensor type other than BIAXIAL gets a null second value, which is why
            // secondValue is a boxed Double.
            if (nodeConfig.getSensorType().equals(AnalogNode.SipiSensorType.BIAXIAL)) {
                secondValue = (double)random.nextInt(1000);
            } else {
                secondValue = null;
            }
            // Gain lies in [20, 30).
            final double gainValue = 20 + random.nextDouble() * 10;
            sensors.add(new AnalogNode.SipiSensor(firstValue, gainValue, secondValue));
        }

    }

    @Override
    public int getLpProtocol() {
        return 0;
    }

    @Override
    public List getReadingWithConfig(Object path) {
        return Collections.emptyList();
    }

    @Override
    public ZonedDateTime getTime() {
        return ZonedDateTime.now();
    }

}
