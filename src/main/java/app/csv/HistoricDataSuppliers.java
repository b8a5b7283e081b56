package app.csv;

import java.util.HashMap;
import java.util.List;

import app.meldador.AbstractMessage;
import app.meldador.ChannelDataSource;
import app.meldador.GmmReadingMessage;
import app.meldador.Inc15ReadingMessage;
import app.meldador.Inc360Message;
import app.meldador.LaserCountReading;
import app.meldador.LaserReading;
import app.meldador.OutHealthMessage;
import app.meldador.OutReadingDigMessage;
import app.meldador.OutReadingVoltMessage;
import app.meldador.OutSipiReadingMessage;
import app.meldador.ReadingPayload;
import app.meldador.VWReadingMessage;
import genericmodbus.DataMessage;
import gnss.GnssMessage;
import modbus.ModbusMessage;
import sisgeo.ReadingsMessage;

/**
 * Maps each message class to the creator of its historic data. Lookup goes through HashMap.get on
 * the exact class, so a subclass of a registered class is not matched and gets null.
 */
public final class HistoricDataSuppliers {


    // Historic data creator for each message class
    public final static HashMap suppliers = new HashMap();

    static {
        // The map is raw, so each lambda is cast to HistoricDataCreator to give it a target type.
        // No creator shown here uses the fileType argument.
        suppliers.put(OutHealthMessage.class, (HistoricDataCreator) (messages, nodeId, gatewayId, nodeHardwareModel, fileType) ->
                HealthData.createInstance(messages, nodeId, gatewayId, nodeHardwareModel));

        suppliers.put(Inc15ReadingMessage.class, (HistoricDataCreator) (messages, nodeId, gatewayId, nodeHardwareModel, fileType) ->
                new TemperatureAxisHistoricData(messages, nodeId, gatewayId, nodeHardwareModel));
        // Inc360Message and OutHealthMessage go through createInstance factories; the other
        // entries call constructors directly.
        suppliers.put(Inc360Message.class, (HistoricDataCreator) (messages, nodeId, gatewayId, nodeHardwareModel, fileType) ->
                AxisHistoricData.createInstance(messages, nodeId, gatewayId, nodeHardwareModel));
        suppliers.put(ReadingPayload.class, (HistoricDataCreator) (messages, nodeId, gatewayId, nodeHardwareModel, fileType) ->
                new Inc360AlarmHistoricData(messages, nodeId, gatewayId, nodeHardwareModel));

        suppliers.put(VWReadingMessage.class, (HistoricDataCreator) (messages, nodeId, gatewayId, nodeHardwareModel, fileType) ->
                new VwHistoricData(messages, nodeId, gatewayId, nodeHardwareModel));
        suppliers.put(LaserCountReading.class, (HistoricDataCreator) (messages, nodeId, gatewayId, nodeHardwareModel, fileType) ->
                new LaserHistoricData(messages, nodeId, gatewayId, nodeHardwareModel));
        suppliers.put(LaserReading.class, (HistoricDataCreator) (messages, nodeId, gatewayId, nodeHardwareModel, fileType) ->
                new LaserReadings(messages, nodeId, gatewayId, nodeHardwareModel));
        suppliers.put(OutReadingVoltMessage.class, (HistoricDataCreator) (messages, nodeId, gatewayId, nodeHardwareModel, fileType) ->
                new AnalogHistoricData(messages, nodeId, gatewayId, nodeHardwareModel));
        suppliers.put(OutSipiReadingMessage.class, (HistoricDataCreator) (messages, nodeId, gatewayId, nodeHardwareModel, fileType) ->
                new SipiReadingsData(messages, nodeId, gatewayId, nodeHardwareModel));
        suppliers.put(ChannelDataSource.class, (HistoricDataCreator) (messages, nodeId, gatewayId, nodeHardwareModel, fileType) ->
                new PicoHistoricData(messages, nodeId, gatewayId, nodeHardwareModel));

        suppliers.put(GmmReadingMessage.class, (HistoricDataCreator) (messages, nodeId, gatewayId, nodeHardwareModel, fileType) ->
                new GmmHistoricData(messages, nodeId, gatewayId, nodeHardwareModel));
        // Dig messages are not split by sensor type here; SensorTypeHistoricData chooses the
        // per-sensor formatter itself.
        suppliers.put(OutReadingDigMessage.class, (HistoricDataCreator) (messages, nodeId, gatewayId, nodeHardwareModel, fileType) ->
                new SensorTypeHistoricData(messages, nodeId, gatewayId, nodeHardwareModel));
        suppliers.put(ReadingsMessage.class, (HistoricDataCreator) (messages, nodeId, gatewayId, nodeHardwareModel, fileType) ->
                new SisgeoHistoricData(messages, nodeId, gatewayId, nodeHardwareModel));
        // These two creators pass a constant 0 as their last argument instead of fileType.
        suppliers.put(DataMessage.class, (HistoricDataCreator) (messages, nodeId, gatewayId, nodeHardwareModel, fileType) ->
                new GenericModbusData(messages, nodeId, gatewayId, nodeHardwareModel, 0));
        suppliers.put(GnssMessage.class, (HistoricDataCreator) (messages, nodeId, gatewayId, nodeHardwareModel, fileType) ->
                new GnssReadings(messages, nodeId, gatewayId, nodeHardwareModel, 0));
        suppliers.put(ModbusMessage.class, (HistoricDataCreator) (messages, nodeId, gatewayId, nodeHardwareModel, fileType) ->
                new YieldpointHistoricData(messages, nodeId, gatewayId, nodeHardwareModel));

    }

    /**
     * The cast is unchecked. A non-creator value stored under a class key would fail here with
     * ClassCastException. An unregistered class returns null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends AbstractMessage> HistoricDataCreator getSupplier(Class<T> clazzType) {
        return (HistoricDataCreator) suppliers.get(clazzType);
    }

}
