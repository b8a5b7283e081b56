/*
 * Maps a fixed integer chosen at construction to one HistoricData subclass and builds it from the
 * message list, node and gateway IDs and model passed to get. The list is passed on unchecked, so
 * element types and emptiness are validated, if at all, by the chosen class; GenericModbusData,
 * for example, throws LsRuntimeException for an empty list, mixed config IDs or a model outside
 * LS_G6_DIG.
 */
package app.csv;

import java.util.List;

/**
 * Historic data factory (see {@link HistoricDataCreator}), which selects the implementation to create by its type index.
 *
 * @see HistoricData
 */
public final class HistoricDataFactory implements HistoricDataCreator
{
        /**
         * Private copy of the type of the implementation
         */
        public final int typeIndex;

        /**
         * The index is kept for the factory's lifetime, so every get call on one instance builds
         * the same kind of data.
         */
        public HistoricDataFactory(int type)
        {
                this.typeIndex = type;
        }

        @Override
        public final HistoricData get(List allMsgs, long nodeId, long gatewayId, String model, FormatType extraParam)
        {
                // Index 0 lets HealthData.createInstance pick GnssHealthData for LS_G7_GNSS models
                // and HealthData otherwise, while 5 and 6 force one of the two regardless of
                // model.
                switch (this.typeIndex)
                {
                        case 0:
                                return HealthData.createInstance(allMsgs, nodeId, gatewayId, model);
                        case 1:
                                return new GenericModbusData(allMsgs, nodeId, gatewayId, model);
                        case 2:
                                return new SensorTypeHistoricData(allMsgs, nodeId, gatewayId, model);
                        case 3:
                                // The format type argument reaches only this case; every other
                                // branch ignores it.
                                return new DynamicHistoricData(allMsgs, nodeId, gatewayId, model, extraParam);
                        case 4:
                                return new BaseHealthData(allMsgs, nodeId, gatewayId, model);
                        case 5:
                                return new HealthData(allMsgs, nodeId, gatewayId, model);
                        case 6:
                                return new GnssHealthData(allMsgs, nodeId, gatewayId, model, 0);
                        case 7:
                                return new TemperatureAxisHistoricData(allMsgs,
                                    nodeId,
                                    gatewayId,
                                    model);
                        case 8:
                                return GnssReadings.createInstance(allMsgs, nodeId, gatewayId, model);
                        case 9:
                                return new Inc360AlarmHistoricData(allMsgs, nodeId, gatewayId, model);
                        case 10:
                                return new VwHistoricData(allMsgs, nodeId, gatewayId, model);
                        case 11:
                                return new LaserHistoricData(allMsgs, nodeId, gatewayId, model);
                        case 12:
                                return new LaserReadings(allMsgs, nodeId, gatewayId, model);
                        case 13:
                                return new AnalogHistoricData(allMsgs, nodeId, gatewayId, model);
                        case 14:
                                return new SipiReadingsData(allMsgs, nodeId, gatewayId, model);
                        // Any index outside 0 to 14, negatives included, yields PicoHistoricData
                        // rather than an error.
                        default:
                                return new PicoHistoricData(allMsgs, nodeId, gatewayId, model);
                }
        }
}
