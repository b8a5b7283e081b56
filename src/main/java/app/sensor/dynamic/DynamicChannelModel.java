/*
 * Holds one channel's settings as mutable public fields. It has a copy constructor that copy()
 * uses, and value equality over the base fields and every field here, so two models are equal only
 * when every setting matches.
 */
package app.sensor.dynamic;

import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.SensorNodeModel;
import com.brivano.ls.lib.nodes.dynamic.DynamicConfig;

import java.util.Objects;

/**
 * The single channel of a vibration (dynamic) node: output parameter, range, thresholds and the
 * alert and raw-data settings, one field per DynamicConfig value.
 */
public final class DynamicChannelModel extends SensorNodeModel {

    public DynamicConfig.OutputParameter outputParameter;
    public DynamicConfig.DynamicRange dynamicRange;
    public int wakeUpThreshold;
    public double transmissionThreshold;
    public double alertThreshold;
    public int rawSamplingFrequency;
    public int samplesInWindow;
    public boolean alertMode;
    public int rawDataSchedulingMode;
    public int rawDataStorageOperatingMode;
    public int msgVersion;

    /**
     * Stores each argument unchanged, with no range or null checks; label, enabled and configType
     * go to SensorNodeModel.
     */
    public DynamicChannelModel(String label, Boolean enabled, ConfigType configType,
                               DynamicConfig.OutputParameter outputParameter,
                               DynamicConfig.DynamicRange dynamicRange, int wakeUpThreshold,
                               double transmissionThreshold, double alertThreshold,
                               int rawSamplingFrequency, int samplesInWindow, boolean alertMode,
                               int rawDataSchedulingMode, int rawDataStorageOperatingMode,
                               int msgVersion) {
        super(label, enabled, configType);
        this.outputParameter = outputParameter;
        this.dynamicRange = dynamicRange;
        this.wakeUpThreshold = wakeUpThreshold;
        this.transmissionThreshold = transmissionThreshold;
        this.alertThreshold = alertThreshold;
        this.rawSamplingFrequency = rawSamplingFrequency;
        this.samplesInWindow = samplesInWindow;
        this.alertMode = alertMode;
        this.rawDataSchedulingMode = rawDataSchedulingMode;
        this.rawDataStorageOperatingMode = rawDataStorageOperatingMode;
        this.msgVersion = msgVersion;
    }

    /**
     * Copies field by field through the main constructor. The two enums are shared constants and
     * the other fields here are primitives, so setting a field on the copy leaves other's fields
     * as they were.
     */
    public DynamicChannelModel(DynamicChannelModel other) {
        this(other.label, other.enabled, other.sensorConfigType, other.outputParameter,
                other.dynamicRange, other.wakeUpThreshold, other.transmissionThreshold,
                other.alertThreshold, other.rawSamplingFrequency, other.samplesInWindow,
                other.alertMode, other.rawDataSchedulingMode, other.rawDataStorageOperatingMode,
                other.msgVersion);
    }

    /**
     * The return type is narrowed, so callers get a DynamicChannelModel without a cast.
     */
    @Override
    public DynamicChannelModel copy() {
        return new DynamicChannelModel(this);
    }

    @Override
    public boolean equals(Object o) {
        // The cast below assumes super.equals returns true only when o is a DynamicChannelModel; a
        // null or foreign o has to be rejected there.
        if (!super.equals(o)) return false;
        DynamicChannelModel that = (DynamicChannelModel) o;
        // Thresholds use Double.compare rather than ==, so two NaN values count as equal while 0.0
        // and -0.0 differ, since Double.compare(0.0, -0.0) is 1.
        return outputParameter == that.outputParameter && dynamicRange == that.dynamicRange
                && wakeUpThreshold == that.wakeUpThreshold
                && Double.compare(transmissionThreshold, that.transmissionThreshold) == 0
                && Double.compare(alertThreshold, that.alertThreshold) == 0
                && rawSamplingFrequency == that.rawSamplingFrequency
                && samplesInWindow == that.samplesInWindow && alertMode == that.alertMode
                && rawDataSchedulingMode == that.rawDataSchedulingMode
                && rawDataStorageOperatingMode == that.rawDataStorageOperatingMode
                && msgVersion == that.msgVersion;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares. Boxing the doubles gives Double.hashCode,
        // which, like Double.compare, keeps NaN equal to NaN and 0.0 apart from -0.0, so equal
        // models hash alike.
        return Objects.hash(super.hashCode(), outputParameter, dynamicRange, wakeUpThreshold,
                transmissionThreshold, alertThreshold, rawSamplingFrequency, samplesInWindow,
                alertMode, rawDataSchedulingMode, rawDataStorageOperatingMode, msgVersion);
    }
}
