/*
 * Formats one sensor through the reading message: axis A, then axis B only when present, then
 * temperature, giving two or three entries.
 */
package app.meldador;

import com.brivano.ls.lib.nodes.analog.AnalogNode;
import readings.LabeledValue;

import java.util.ArrayList;

public final class  SipiSensorReadingList extends ArrayList<LabeledValue> {

    public SipiSensorReadingList(final OutSipiReadingMessage out, final AnalogNode.SipiSensor sipiSensor) {
        add(new LabeledValue(OutSipiReadingMessage.axisALabel, out.getAxisDataWithUnits(sipiSensor.getAAxis())));

        if (sipiSensor.getBAxis() != null) {

            add(new LabeledValue(OutSipiReadingMessage.axisBLabel, out.getAxisDataWithUnits(sipiSensor.getBAxis())));
        }

        add(new LabeledValue(OutSipiReadingMessage.temperatureLabel, out.getTemperatureDataWithUnits(sipiSensor.getTemperature())));

    }
}
