/*
 * Holds one pico channel's input type and warmup on top of the shared sensor model fields. The
 * copy constructor backs copy(), and equals and hashCode extend the superclass's checks with these
 * two fields.
 */
package picoconfig;

import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.SensorNodeModel;
import com.brivano.ls.lib.nodes.pnode.PicoNode;

import java.util.Objects;

/**
 * Settings of one pico channel: its input type and the sensor warmup in milliseconds.
 */
public final class PicoChannelConfig extends SensorNodeModel {

    public PicoNode.InputType inputType;
    public Integer warmupMs;

    public PicoChannelConfig(String label, Boolean enabled, ConfigType configType,
                             PicoNode.InputType inputType, Integer warmupMs) {
        super(label, enabled, configType);
        this.inputType = inputType;
        this.warmupMs = warmupMs;
    }

    /**
     * Copies field by field, and warmupMs is an immutable Integer, so sharing it is harmless.
     */
    public PicoChannelConfig(PicoChannelConfig other) {
        super(other);
        this.inputType = other.inputType;
        this.warmupMs = other.warmupMs;
    }

    @Override
    public PicoChannelConfig copy() {
        return new PicoChannelConfig(this);
    }

    @Override
    public boolean equals(Object o) {
        // The cast below runs only after super.equals has accepted o, so a different or null type
        // has to be rejected there.
        if (!super.equals(o)) return false;
        PicoChannelConfig that = (PicoChannelConfig) o;
        // Objects.equals lets two null warmups match and compares boxed values by value, not by
        // identity.
        return inputType == that.inputType && Objects.equals(warmupMs, that.warmupMs);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal configs hash alike.
        return Objects.hash(super.hashCode(), inputType, warmupMs);
    }
}
