/*
 * Adds nothing to BaseGnssReadings: both constructors only delegate, and the second, called by
 * GnssReadings.createInstance, ignores its int marker.
 */
package app.csv;

import java.util.List;

import app.meldador.Inc360Message;

public final class GnssTilReadings extends BaseGnssReadings {

    public GnssTilReadings(List<Inc360Message> outMessageList, long nodeId, long gatewayId, String model) {
        super(outMessageList, nodeId, gatewayId, model);
    }

    public GnssTilReadings(List<Inc360Message> outMessageList, long nodeId, long gatewayId, String model,
                           int marker) {
        super(outMessageList, nodeId, gatewayId, model);
    }
}
