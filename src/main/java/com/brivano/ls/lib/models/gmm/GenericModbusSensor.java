package com.brivano.ls.lib.models.gmm;

import java.util.List;

/**
 * One generic Modbus sensor of a reading: its number (0 for a general error), whether it answered,
 * its channel values and whether it stands for a general error.
 */
public class GenericModbusSensor {

    private final int sensorNumber;
    private final boolean dataReceived;
    private final List<Object> channelsValues;
    private final boolean generalError;

    public GenericModbusSensor(int sensorNumber, boolean dataReceived, List channelsValues, boolean generalError) {
        this.sensorNumber = sensorNumber;
        this.dataReceived = dataReceived;
        this.channelsValues = channelsValues;
        this.generalError = generalError;
    }

    public final int getSensorNumber() {
        return sensorNumber;
    }

    public final boolean isDataReceived() {
        return dataReceived;
    }

    public final List<Object> getChannelsValues() {
        return channelsValues;
    }

    public final boolean isGeneralError() {
        return generalError;
    }
}
