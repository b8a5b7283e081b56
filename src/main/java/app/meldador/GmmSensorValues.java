package app.meldador;

import com.brivano.ls.lib.models.gmm.GenericModbusCfgBase;
import com.brivano.ls.lib.models.gmm.GenericModbusSensor;

import readings.LabeledValue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The channels of the next sensor of a generic Modbus reading: it takes the sensor at index and
 * advances index. A sensor that did not answer shows the no-response text; an out-of-range
 * channel (null) shows the out-of-range text.
 */
public final class GmmSensorValues extends ArrayList<LabeledValue> {

    public GmmSensorValues(GmmReadingMessage message, AtomicInteger index, List channelsCfg) {
        GenericModbusSensor sensor = message.sensorsList.get(index.getAndIncrement());
        if (!sensor.isDataReceived()) {
            add(new LabeledValue("", GmmReadingMessage.noResponseLabel));
            return;
        }
        for (int ch = 0; ch < channelsCfg.size(); ch++) {
            GenericModbusCfgBase.ChnCfg cfg = (GenericModbusCfgBase.ChnCfg) channelsCfg.get(ch);
            Object value = sensor.getChannelsValues().get(ch);
            add(new LabeledValue(cfg.getChnLabel(),
                    value == null ? GmmReadingMessage.outOfRangeLabel : value + " " + cfg.getChnUnit()));
        }
    }
}
