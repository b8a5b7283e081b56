/*
 * Holds the editable settings of an RST string sensor on top of the shared
 * SensorConfigurationModel fields: channel addresses, string protocol and ASCII switch. The
 * addresses can be reached through the parent's getAddressesList and setAddressesList, so code
 * holding only the parent type can read and replace them. copy(), equals and hashCode cover all
 * three fields.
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
 * Configuration of an RST string (GEOSENSE_RST_ASCII with the RST protocol): the channel
 * addresses, the string protocol and the ASCII switch, which the node keeps as its RST delay flag.
 */
public final class DigRstModel extends SensorConfigurationModel {

    public List<Integer> addresses;
    public DigRstGeosenseConfig.StringProtocol protocol;
    public boolean asciiEnabled;

    public DigRstModel(String name, String id, List<Integer> addresses,
                       DigRstGeosenseConfig.StringProtocol protocol, boolean asciiEnabled,
                       DigNode.TypeOfSensor typeOfSensor, ConfigType configType) {
        super(name, id, 0, typeOfSensor, configType);
        this.addresses = addresses;
        this.protocol = protocol;
        this.asciiEnabled = asciiEnabled;
    }

    public DigRstModel() {
        // Leaves addresses and protocol null and asciiEnabled false.
        super(0);
    }

    public DigRstModel(DigRstModel copy) {
        super(copy);
        // Copies the list reference, not its items, so the copy and the original share one list
        // until setAddressesList replaces it in either one.
        this.addresses = copy.addresses;
        this.protocol = copy.protocol;
        this.asciiEnabled = copy.asciiEnabled;
    }

    @Override
    public SensorModel copy() {
        return new DigRstModel(this);
    }

    @Override
    public List<Integer> getAddressesList() {
        return addresses;
    }

    @Override
    public void setAddressesList(List<Integer> addressesList) {
        // Keeps the given list as it is, so later changes to that list show up in this model.
        this.addresses = addressesList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        DigRstModel that = (DigRstModel) o;
        // Objects.equals compares the address lists item by item in order, and two null lists
        // count as equal.
        return asciiEnabled == that.asciiEnabled && protocol == that.protocol
                && Objects.equals(addresses, that.addresses);
    }

    @Override
    public int hashCode() {
        // The hash depends on the list's contents, so changing a shared list after the model is
        // placed in a hash-based set changes its hash.
        return Objects.hash(super.hashCode(), addresses, protocol, asciiEnabled);
    }
}
