package od;

import java.util.List;

/**
 * One sensor of a Sisgeo V3 chain: its address, raw temperature (tenths of a degree, -1024 when
 * missing) and raw channel values (-1048576 when invalid), with their count. One home for
 * channels.ChannelData / app.data.ChannelData, the same sensor.
 */
public final class SisgeoV3SensorData {

    public final int address;
    public final Double temperature;
    public final List<Double> channels;
    public final int channelCount;

    public SisgeoV3SensorData(int address, Double temperature, List<Double> channels) {
        this.address = address;
        this.temperature = temperature;
        this.channels = channels;
        this.channelCount = channels.size();
    }

    /**
     * A sensor with no address (0), as the simulator builds it.
     */
    public SisgeoV3SensorData(Double temperature, List<Double> channels, int channelCount) {
        this.address = 0;
        this.temperature = temperature;
        this.channels = channels;
        this.channelCount = channelCount;
    }

    @Override
    public String toString() {
        return "SisgeoV3SensorData{address=" + address + ", temperature=" + temperature + ", channels=" + channels + "}";
    }
}
