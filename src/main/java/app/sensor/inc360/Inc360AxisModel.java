/*
 * Holds one axis' alarm settings as public boxed fields that may be null, with a copy constructor
 * behind copy() and value equality over the base fields and the three alarm fields.
 */
package app.sensor.inc360;

import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.SensorNodeModel;

import java.util.Objects;

/**
 * Alarm settings of one INC360 axis: whether its absolute-threshold alarm is on, and the upper
 * and lower thresholds in degrees. enabled is the axis' data channel.
 */
public final class Inc360AxisModel extends SensorNodeModel {

    /**
     * Boxed, so each of these three may be null; equals and hashCode use Objects methods that
     * accept null.
     */
    public Boolean thresholdsEnabled;
    public Float lowerThreshold;
    public Float upperThreshold;

    public Inc360AxisModel(String label, Boolean enabled, ConfigType configType,
                           Boolean thresholdsEnabled, Float lowerThreshold, Float upperThreshold) {
        super(label, enabled, configType);
        this.thresholdsEnabled = thresholdsEnabled;
        this.lowerThreshold = lowerThreshold;
        this.upperThreshold = upperThreshold;
    }

    public Inc360AxisModel(Inc360AxisModel other) {
        // The base fields are copied by SensorNodeModel's own copy constructor; the Boolean and
        // Float values here are immutable, so sharing them with other is harmless.
        super(other);
        this.thresholdsEnabled = other.thresholdsEnabled;
        this.lowerThreshold = other.lowerThreshold;
        this.upperThreshold = other.upperThreshold;
    }

    @Override
    public Inc360AxisModel copy() {
        return new Inc360AxisModel(this);
    }

    @Override
    public boolean equals(Object o) {
        // Relies on super.equals to reject null or another class before the cast.
        if (!super.equals(o)) return false;
        Inc360AxisModel that = (Inc360AxisModel) o;
        return Objects.equals(thresholdsEnabled, that.thresholdsEnabled)
                && Objects.equals(lowerThreshold, that.lowerThreshold)
                && Objects.equals(upperThreshold, that.upperThreshold);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), thresholdsEnabled, lowerThreshold, upperThreshold);
    }
}
