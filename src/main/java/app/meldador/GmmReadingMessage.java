package app.meldador;

import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.models.gmm.GenericModbusCfgsManager;
import com.brivano.ls.lib.models.gmm.GenericModbusSensor;
import com.brivano.ls.lib.nodes.dig.DigNode;

import readings.ChannelReading;
import app.grouping.GroupKey;
import app.util.AppContext;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * Node Message with GMM dig device readings.
 */

public class GmmReadingMessage extends AbstractOutReadingMessage
{
    public static final String sensorLabel = AppContext.getResourceBundle().getString("dig_gmm_label_sensor");
    public static final String errorLabel = AppContext.getResourceBundle().getString("dig_gmm_label_error");
    public static final String noResponseLabel = AppContext.getResourceBundle().getString("dig_gmm_label_no_response");
    public static final String outOfRangeLabel = AppContext.getResourceBundle().getString("dig_gmm_out_of_range");

    /**
     * Id of the configuration for this reading frame
     */
    public int configId;

    /**
     * Time registered in reading frame.
     */
    public ZonedDateTime time;

    /**
     * Number of sensors in total.
     */
    public Integer numberOfSensors;

    /**
     * Amount of sensors in this reading.
     */
    public int totalSensors;

    /**
     * Whether the page of readings is finished.
     */
    public boolean finished;

    /**
     * List of sensors in a Node Message.
     */
    public ArrayList<GenericModbusSensor> sensorsList;


    /**
     * Create a new instance with header info and payload.
     *
     * @param nodeId node id
     * @param pnCode process number code
     */
    public GmmReadingMessage(int nodeId, int pnCode)
    {
        super(75, nodeId, pnCode, 0);
    }

    /**
     * Create a new instance from bytes.
     */
    public GmmReadingMessage(byte[] bytes)
    {
        super(bytes, 75, 0);
    }

    /**
     * Create a reading frame from the given page received.
     */
    public GmmReadingMessage(List<? extends FrameData> frames, boolean isPageFinished)
    {
        // Node id and chunk id come from the first frame, and are 0 if the list is empty or that
        // element is null.
        super(75,
              Optional.ofNullable(frames.isEmpty() ? null : frames.get(0))
                      .map(FrameData::getPrCode)
                      .orElse(0),
              Optional.ofNullable(frames.isEmpty() ? null : frames.get(0))
                      .map(FrameData::getNodeId)
                      .orElse(0L),
              0);

        this.finished = isPageFinished;

        List<ModbusSensorFrame> readingsInPage = frames.stream().map(GmmReadingMessage::toModbusFrame).collect(Collectors.toList());
        if(!frames.isEmpty()){
            // configId, totalSensors, time and numberOfSensors come from the first frame.
            this.configId = readingsInPage.get(0).getConfigId();
            this.sensorsList = new ArrayList<>();
            this.time = readingsInPage.get(0).time;
            this.totalSensors = readingsInPage.get(0).getTotalNumSensors();
            this.numberOfSensors = readingsInPage.get(0).numSensors;

            // Sensors are appended in frame order.
            readingsInPage.stream().map(ModbusSensorFrame::getSensorList).forEachOrdered(this::addAllSensors);
        }
    }

    /**
     * Cast to Modbus frame.
     */
    public static ModbusSensorFrame toModbusFrame(FrameData frameData)
    {
        // Only the exact class ModbusSensorFrame passes, so subclasses are rejected too. A null
        // frame throws NullPointerException.
        if (!frameData.getClass().equals(ModbusSensorFrame.class))
        {
            throw new LsRuntimeException("Invalid frames in the list of frames", 0);
        }
        return (ModbusSensorFrame)frameData;
    }

    public final int getConfigId()
    {
        return configId;
    }

    @Override
    public ZonedDateTime getTime()
    {
        return time;
    }

    public final Integer getNumberOfSensors()
    {
        return numberOfSensors;
    }

    public final int getTotalSensors()
    {
        return totalSensors;
    }

    @Override
    public final boolean isFinished()
    {
        return finished;
    }

    public final List<GenericModbusSensor> getSensorsList()
    {
        return sensorsList;
    }

    private void addAllSensors(List sensors)
    {
        this.sensorsList.addAll(sensors);
    }

    @Override
    public final void parsePayload(BitInput bitInput)
    {
    }

    @Override
    public int getLpProtocol() {
        return 0;
    }

    @Override
    public final Object getGroupKey()
    {
        // The key is built from the GMM sensor type and configId.
        return new GroupKey(DigNode.TypeOfSensor.GMM, configId);
    }

    @Override
    public final List<ChannelReading> getReading()
    {
        List<ChannelReading> groupReading = new ArrayList<>();
        AtomicInteger atomicI = new AtomicInteger(0);
        int numSensor = 1;
        AtomicInteger currentSensorNumber = new AtomicInteger(numSensor);

        GenericModbusCfgsManager modbusCfgsManager = GenericModbusCfgsManager.getInstance();
        // The channel configurations are looked up by configId, so that config must already be
        // registered in the manager.
        List channelsCfg = Arrays.asList(modbusCfgsManager.getGenericModbusSingleCfg(configId).getChnCfg());

        // If reading error choose that value
        if (sensorsList.get(0).isGeneralError()) {

            GmmErrorValues errorValues = new GmmErrorValues(this);

            ChannelReading errorChannel = new ChannelReading(errorLabel, errorValues);
            groupReading.add(errorChannel);
        }
        else
        {
            // Labels run "Sensor 1" to "Sensor N". Every GmmSensorValues shares atomicI and
            // channelsCfg, and this loop never advances atomicI.
            for (int i = 0; i < totalSensors; i++)
            {
                // Current header
                String sensorLabelValue = sensorLabel + " " + currentSensorNumber.getAndIncrement();

                // Sensor values share the counter and the channel configurations
                GmmSensorValues valuesSupplier = new GmmSensorValues(this, atomicI, channelsCfg);

                // Add channel
                ChannelReading extendChannel = new ChannelReading(sensorLabelValue, valuesSupplier);
                groupReading.add(extendChannel);
            }
        }

        return groupReading;
    }

    @Override
    public <T> List<ChannelReading> getReadingWithConfig(T config)
    {
        // Readings from a config are not produced for GMM.
        return Collections.emptyList();
    }


    @Override
    public final String toString()
    {
        return "OutReadingDigGmmMessage{" +
                "configId=" + configId +
                ", time=" + time +
                ", numberOfSensors=" + numberOfSensors +
                ", totalSensors=" + totalSensors +
                ", finished=" + finished +
                ", sensorsList=" + sensorsList +
                '}';
    }
}
