package sensors;

/**
 * One Geosense RST sensor of a DIG frame: the axis-B flag, temperature (tenths of a degree), axis A
 * and, when the flag is set, axis B (ten-thousandths of a degree).
 */
public final class SensorData {

    public final int axisBFlag;
    public final int temperature;
    public final int axisA;
    public final Integer axisB;

    public SensorData(int axisBFlag, int temperature, int axisA, Integer axisB) {
        this.axisBFlag = axisBFlag;
        this.temperature = temperature;
        this.axisA = axisA;
        this.axisB = axisB;
    }

    @Override
    public String toString() {
        return "SensorData{temperature=" + temperature + ", axisA=" + axisA + ", axisB=" + axisB + "}";
    }
}
