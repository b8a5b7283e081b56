package vwconfig;

import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.SensorNodeModel;
import com.brivano.ls.lib.nodes.vw.VWNode;

import java.util.Objects;

/**
 * Settings of one vibrating wire channel: its sweep and, for SWEEP_CUSTOM, the start and end
 * frequencies (Hz) and the duration (ms).
 */
public final class VWChannelConfig extends SensorNodeModel {

    public VWNode.Sweep sweep;
    public Integer start;
    public Integer end;
    public Integer duration;

    public VWChannelConfig(String label, Boolean enabled, ConfigType configType, VWNode.Sweep sweep,
                           Integer start, Integer end, Integer duration) {
        super(label, enabled, configType);
        this.sweep = sweep;
        this.start = start;
        this.end = end;
        this.duration = duration;
    }

    public VWChannelConfig(VWChannelConfig other) {
        super(other);
        this.sweep = other.sweep;
        this.start = other.start;
        this.end = other.end;
        this.duration = other.duration;
    }

    @Override
    public VWChannelConfig copy() {
        return new VWChannelConfig(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        VWChannelConfig that = (VWChannelConfig) o;
        return sweep == that.sweep && Objects.equals(start, that.start) && Objects.equals(end, that.end)
                && Objects.equals(duration, that.duration);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), sweep, start, end, duration);
    }
}
