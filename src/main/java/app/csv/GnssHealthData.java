package app.csv;

import java.util.List;

import app.meldador.OutHealthMessage;

/**
 * Node historic data for non-readings health messages
 *
 * @see HistoricDataFactory
 */
@SuppressWarnings("java:S1192")
public final class GnssHealthData extends BaseHealthData
{

        /**
         * Columns, lines and file type names come from BaseHealthData. Both constructors pass the
         * same arguments on and differ only in signature.
         */
        public GnssHealthData(List<OutHealthMessage> dataMessages,
            long nodeId,
            long gatewayId,
            String model)
        {
                super(dataMessages, nodeId, gatewayId, model);
        }

        // The extra argument only selects this constructor
        public GnssHealthData(List<OutHealthMessage> dataMessages,
            long nodeId,
            long gatewayId,
            String model,
            int marker)
        {
                super(dataMessages, nodeId, gatewayId, model);
        }
}
