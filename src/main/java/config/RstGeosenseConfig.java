/*
 * Holds the editable settings of a Geosense string sensor on top of the shared
 * SensorConfigurationModel fields: channel addresses, string protocol and RST delay flag. It
 * offers a copy constructor, the parent's address accessors and equality based on its fields. Its
 * fields have the same shape as those of DigRstModel, but the two never compare equal, because
 * equals needs the same class.
 */
package config;

import app.sensor.config.SensorConfigurationModel;

import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.ls.lib.nodes.dig.DigNode;
import com.brivano.ls.lib.nodes.dig.DigRstGeosenseConfig;

import java.util.List;
import java.util.Objects;

/**
 * Configuration of a Geosense string (GEOSENSE_RST_ASCII with the Geosense protocol): the channel
 * addresses, the string protocol and whether the RST delay is on.
 */
public final class RstGeosenseConfig extends SensorConfigurationModel {

    public List<Integer> addressesList;
    public DigRstGeosenseConfig.StringProtocol stringProtocol;
    public boolean rstDelayEnabled;

    public RstGeosenseConfig(String name, String id, List<Integer> addressesList,
                             DigRstGeosenseConfig.StringProtocol stringProtocol, boolean rstDelayEnabled,
                             DigNode.TypeOfSensor typeOfSensor, ConfigType configType) {
        super(name, id, 0, typeOfSensor, configType);
        this.addressesList = addressesList;
        this.stringProtocol = stringProtocol;
        this.rstDelayEnabled = rstDelayEnabled;
    }

    public RstGeosenseConfig() {
        // Leaves addressesList and stringProtocol null and rstDelayEnabled false.
        super(0);
    }

    public RstGeosenseConfig(RstGeosenseConfig copy) {
        super(copy);
        // The list is shared, not copied, so changing its items through one model shows up in the
        // other.
        this.addressesList = copy.addressesList;
        this.stringProtocol = copy.stringProtocol;
        this.rstDelayEnabled = copy.rstDelayEnabled;
    }

    @Override
    public SensorModel copy() {
        return new RstGeosenseConfig(this);
    }

    @Override
    public List<Integer> getAddressesList() {
        return addressesList;
    }

    @Override
    public void setAddressesList(List<Integer> addressesList) {
        // Stores the caller's list as it is, with no copy or null check.
        this.addressesList = addressesList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means a subclass or a DigRstModel with the same fields is never
        // equal.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        RstGeosenseConfig that = (RstGeosenseConfig) o;
        // Two null lists are equal, and non-null lists must hold the same addresses in the same
        // order.
        return rstDelayEnabled == that.rstDelayEnabled && stringProtocol == that.stringProtocol
                && Objects.equals(addressesList, that.addressesList);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so a change to the list's contents
        // changes the hash.
        return Objects.hash(super.hashCode(), addressesList, stringProtocol, rstDelayEnabled);
    }
}
