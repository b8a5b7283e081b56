package app.simulator;

import com.brivano.ls.lib.nodes.dig.DigSensorConfig;

import java.time.ZonedDateTime;

import app.meldador.OutReadingDigMessage;

/**
 * Simulated DIG reading, taken now and already finished. Its sub-reading is the fake of the
 * configured sensor type; both Sisgeo types give the Sisgeo load cell reading.
 */
public final class DigSimulatedNode extends OutReadingDigMessage {

    public DigSimulatedNode(int radiogroup, int radioAddress, DigSensorConfig digSensorConfig) {
        super(radiogroup, radioAddress);
        time = ZonedDateTime.now();
        typeOfSensor = digSensorConfig.getTypeOfSensor();
        finished = true;
        switch (typeOfSensor) {
            case GEOSENSE_RST_ASCII:
                subTypeMessage = new RstGeosenseSimulatedNode(digSensorConfig);
                break;
            case MDT:
                subTypeMessage = new MdtiSimulatedNode(digSensorConfig);
                break;
            case DGSI_GEOFLEX:
                subTypeMessage = new GeoFlexSimulatedNode(digSensorConfig);
                break;
            case MEASURAND_SAAV:
                subTypeMessage = new SaavSimulatedNode(digSensorConfig);
                break;
            case YIELDPOINT:
                subTypeMessage = new DigSimulatedSensor(digSensorConfig);
                break;
            default:
                subTypeMessage = new FakeLoadCellNode(digSensorConfig);
                break;
        }
    }
}
