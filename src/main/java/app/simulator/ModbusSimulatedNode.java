/*
 * Simulates a generic Modbus reading: the sensor configuration's address list decides how many
 * sensors are produced, and the shared configuration manager supplies both the channel count and
 * the conversion applied to each random raw value. The payload constructor instead hands a byte
 * array to the parent class. Readings with configuration are an empty list, time is the current
 * instant and the protocol is 0.
 */
package app.simulator;

import com.brivano.ls.lib.models.gmm.GenericModbusCfgsManager;
import com.brivano.ls.lib.models.gmm.GenericModbusSensor;
import com.brivano.ls.lib.nodes.dig.DigSensorConfig;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.meldador.GmmReadingMessage;
import app.nodes.AbstractFakeNode;

public final class ModbusSimulatedNode extends GmmReadingMessage {

    public ModbusSimulatedNode(int radiogroup, int radioAddress, DigSensorConfig digSensorConfig) {
        super(radiogroup, radioAddress);
        final ArrayList<GenericModbusSensor> sensorsList = new ArrayList<>();
        final ArrayList<Integer> readings = new ArrayList<>();
        final GenericModbusCfgsManager gmmManager = GenericModbusCfgsManager.getInstance();
        configId = digSensorConfig.getGenericModbusConfigId();
        totalSensors = digSensorConfig.getDigGenericModbusConfig().getNumberOfSensors();

        //we get the number of channels that has this saved cfg (from the list of all)
        final int numChannels = gmmManager.getGenericModbusSingleCfg(configId).getChnCfg().length;

        // An empty address list gives one placeholder sensor with index 0, no readings and the
        // last flag true; otherwise sensors are numbered from 1.
        if (digSensorConfig.getDigGenericModbusConfig().getAddressList().size() == 0) {

            //no addresses configured: a single sensor without readings
            sensorsList.add(new GenericModbusSensor(0,
                    false,
                    new ArrayList<>(readings),
                    true));
        } else {
            for (int totalSensor = 0; totalSensor < digSensorConfig.getDigGenericModbusConfig()
                    .getAddressList().size(); totalSensor++) {
                // Each address produces numChannels converted readings; for example three
                // addresses and a configuration with 4 channels give three sensors of four
                // readings each.
                for (int numChannel = 0; numChannel < numChannels; numChannel++) {
                    // Raw values are 0..49; the conversion receives the 1-based channel number, so
                    // index 0 is converted as channel 1.
                    final int unchangedValue = AbstractFakeNode.random.nextInt(50);

                    //we apply the conversion function to the raw data value and add it to the reading list
                    final int convertedValue = gmmManager.applyConversionFunction(
                                                                                  digSensorConfig.getGenericModbusConfigId(),
                                                                                  numChannel + 1,
                                                                                  unchangedValue);
                    readings.add(convertedValue);
                }
                // The readings are copied into a new list before being cleared, so each sensor
                // keeps its own values.
                sensorsList.add(new GenericModbusSensor(totalSensor + 1,
                        true,
                        new ArrayList<>(readings),
                        false));
                readings.clear();
            }
        }
        this.sensorsList = sensorsList;
    }

    public ModbusSimulatedNode(byte[] payload) {
        super(payload);
    }

    @Override
    public List getReadingWithConfig(Object path) {
        return Collections.emptyList();
    }

    @Override
    public ZonedDateTime getTime() {
        return ZonedDateTime.now();
    }

    @Override
    public int getLpProtocol() {
        return 0;
    }
}
