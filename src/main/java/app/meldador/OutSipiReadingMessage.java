/*
 * Merges a sequence of SIPI reading frames into one reading and turns it into display rows. The
 * frames constructor checks that every frame is exactly an OutFrameReadingSipiMessage, copies
 * time, chain size and sensor type from the first frame and appends each frame's sensors in list
 * order. getReading then emits a common row followed by one numbered row per sensor. parsePayload
 * reads nothing, so content arrives only through that constructor.
 */
package app.meldador;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.analog.AnalogNode.SipiSensor;
import com.brivano.ls.lib.nodes.analog.AnalogNode.SipiSensorType;
import readings.ChannelReading;
import app.util.AppContext;
import util.UnitFormatter;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

public class OutSipiReadingMessage extends AbstractOutReadingMessage {

    static {
        LoggerFactory.getLogger(OutSipiReadingMessage.class);
    }

    /**
     * The labels are looked up once from the resource bundle when the class is initialized.
     */
    public static final String commonLabel = AppContext.getResourceBundle().getString("out_reading_common_label");
    public static final String sensorLabel = AppContext.getResourceBundle().getString("sipi_label_sensor");
    public static final String axisALabel = AppContext.getResourceBundle().getString("sipi_label_axis_a");
    public static final String axisBLabel = AppContext.getResourceBundle().getString("sipi_label_axis_b");
    public static final String temperatureLabel = AppContext.getResourceBundle().getString("sipi_label_temperature");
    public ZonedDateTime time;
    public Integer numSensors;
    public SipiSensorType sipiSensorType;
    public ArrayList<SipiSensor> sensors;
    public boolean finished;

    public OutSipiReadingMessage(int destNwkId, int destNodeId) {
        super(72, destNwkId, destNodeId);
    }

    public OutSipiReadingMessage(List<? extends FrameData> frames, boolean finished) {

        // The network and node arguments come from the first frame's getPrCode and getNodeId, or 0
        // when the list is empty.
        super(72,
                Optional.ofNullable(frames.isEmpty() ? null : frames.get(0)).map(FrameData::getPrCode).orElse(0),
                Optional.ofNullable(frames.isEmpty() ? null : frames.get(0)).map(FrameData::getNodeId).orElse((long) 0));
        this.finished = finished;
        // Every frame is cast before the empty check, so one foreign frame anywhere in the list
        // aborts the constructor with LsRuntimeException.
        List<OutFrameReadingSipiMessage> sipiFrames = frames.stream().map(OutSipiReadingMessage::castFrame).collect(Collectors.toList());
        // For an empty list, sensors, time, numSensors and sipiSensorType stay null; getReading
        // streams sensors, so it needs a non-empty list.
        if (!frames.isEmpty()) {
            sensors = new ArrayList<>();
            time = sipiFrames.get(0).getTime();
            numSensors = sipiFrames.get(0).getTotalNumSensors();
            sipiSensorType = sipiFrames.get(0).getSensorType();
            sipiFrames.stream().map(OutFrameReadingSipiMessage::getSensorList)
                    .forEachOrdered(this::addAllSensors);    //This is risky, no error checking/validation of completeness and correctness!
        }
    }

    public static OutFrameReadingSipiMessage castFrame(FrameData frame) {
        // Exact class equality is required, and a null frame throws NullPointerException from
        // getClass rather than this exception.
        if (!frame.getClass().equals(OutFrameReadingSipiMessage.class)) {
            throw new LsRuntimeException("Invalid frames in the list of frames");
        }
        return (OutFrameReadingSipiMessage) frame;
    }

    private void addSensorReading(List<ChannelReading> list, AtomicInteger sensorCount, SipiSensor sensor) {
        // sensorCount is read and then advanced, so labels run sensorLabel plus " 1", " 2" and so
        // on in sensor order.
        list.add(new ChannelReading(sensorLabel + " " + sensorCount.getAndIncrement(), new SipiSensorReadingList(this, sensor)));
    }

    private void addAllSensors(List<SipiSensor> list) {
        sensors.addAll(list);
    }

    public String getAxisDataWithUnits(double data) {
        // Axis and temperature values are formatted the same way, with 6 and an empty unit string.
        return UnitFormatter.printValueWithUnit(data, 6, "");
    }

    @Override
    public int getLpProtocol() {
        return 0;
    }

    public Integer getNumSensors() {
        return numSensors;
    }

    @Override
    public List<ChannelReading> getReading() {
        List<ChannelReading> reading = new ArrayList<>();
        AnalogReadingList sipiReadingList = new AnalogReadingList();
        // The first row is always the common label over a new AnalogReadingList, placed before any
        // sensor rows.
        reading.add(new ChannelReading(commonLabel, sipiReadingList));
        // AtomicInteger gives the lambda a mutable counter starting at 1; for example, three
        // sensors yield rows 1, 2 and 3 after the common row.
        AtomicInteger sensorCount = new AtomicInteger(1);
        sensors.stream().forEachOrdered(e -> addSensorReading(reading, sensorCount, e));
        return reading;
    }

    @Override
    public List<ChannelReading> getReadingWithConfig(Object config) {
        return Collections.emptyList();
    }

    public List<SipiSensor> getSensorList() {
        return sensors;
    }

    public SipiSensorType getSipiSensorType() {
        return sipiSensorType;
    }

    public String getTemperatureDataWithUnits(double data) {
        return UnitFormatter.printValueWithUnit(data, 6, "");
    }

    @Override
    public ZonedDateTime getTime() {
        return time;
    }

    @Override
    public boolean isFinished() {
        // Returns the constructor flag instead of the parent's fixed true; the two-int constructor
        // leaves it false.
        return finished;
    }

    @Override
    public void parsePayload(BitInput bi) {

    }

    @Override
    public String toString() {
        return "OutReadingSipiMessage{" +
                "numSensors=" + numSensors +
                ", sipiSensorType=" + sipiSensorType +
                ", time=" + time +
                ", sensorList=" + sensors +
                ", finished=" + finished +
                '}';
    }
}
