package laserconfig;

import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.SensorNodeModel;

import java.util.Objects;

/**
 * One sensor of a laser TIL90 node (the laser or the tilt sensor): whether it is on, and whether a
 * sample can be taken of it from its configuration screen.
 */
public final class LaserTil90eSensorConfig extends SensorNodeModel {

    public boolean ralriNexEnabled;

    public LaserTil90eSensorConfig(String label, Boolean enabled, ConfigType configType,
                                   boolean ralriNexEnabled) {
        super(label, enabled, configType);
        this.ralriNexEnabled = ralriNexEnabled;
    }

    public LaserTil90eSensorConfig(LaserTil90eSensorConfig other) {
        super(other);
        this.ralriNexEnabled = other.ralriNexEnabled;
    }

    @Override
    public LaserTil90eSensorConfig copy() {
        return new LaserTil90eSensorConfig(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        return ralriNexEnabled == ((LaserTil90eSensorConfig) o).ralriNexEnabled;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), ralriNexEnabled);
    }
}
