package app.geoflex;

/**
 * One Geoflex sensor of a DIG frame: error flag, temperature data and the x, y, z axis data (null
 * for a disabled axis).
 */
public final class GeoflexSensorReading {

    public final boolean errorFlag;
    public final int tempData;
    public final Integer xAxisData;
    public final Integer yAxisData;
    public final Integer zAxisData;

    public GeoflexSensorReading(boolean errorFlag, int tempData, Integer xAxisData, Integer yAxisData, Integer zAxisData) {
        this.errorFlag = errorFlag;
        this.tempData = tempData;
        this.xAxisData = xAxisData;
        this.yAxisData = yAxisData;
        this.zAxisData = zAxisData;
    }

    @Override
    public String toString() {
        return "GeoflexSensorReading{errorFlag=" + errorFlag + ", tempData=" + tempData + ", x=" + xAxisData + ", y=" + yAxisData + ", z=" + zAxisData + "}";
    }
}
