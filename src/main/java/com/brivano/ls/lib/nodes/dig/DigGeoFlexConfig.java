/*
 * Describes a GeoFlex chain on a DIG node: the model, the sensor addresses, which axes are on and
 * the data wait. A power supply threshold is set apart from the constructor. GeoflexModel maps
 * between the node's code, the model name and the manufacturer, and its lookups return null when
 * nothing matches.
 */
package com.brivano.ls.lib.nodes.dig;

import java.util.EnumMap;
import java.util.List;

/**
 * GeoFlex settings of a DIG node: the model, the sensor addresses, the enabled axes, the wait for
 * data in ms and the power supply threshold.
 */
public class DigGeoFlexConfig {

    public enum AxisId {
        AXIS_X,
        AXIS_Y,
        AXIS_Z
    }

    /**
     * GeoFlex models: the code the node uses, the model name and its manufacturer.
     */
    public enum GeoflexModel {
        /**
         * The only model, so every lookup that finds something finds this one.
         */
        GEOFLEX(0, "GeoFlex", "DGSI");

        private final int code;
        private final String model;
        private final String manufacturer;

        GeoflexModel(int code, String model, String manufacturer) {
            this.code = code;
            this.model = model;
            this.manufacturer = manufacturer;
        }

        public final int getCode() {
            return code;
        }

        public final String getModel() {
            return model;
        }

        public final String getManufacturer() {
            return manufacturer;
        }

        /**
         * Compares only the code; a null model throws NullPointerException.
         */
        public static boolean matchesValue(int code, GeoflexModel geoflexModel) {
            return geoflexModel.code == code;
        }

        /**
         * Null when no model has the manufacturer.
         */
        public static GeoflexModel getGeoflexModelWithManufacturer(String manufacturer) {
            for (GeoflexModel geoflexModel : values()) {
                // Exact, case-sensitive match; a null argument finds nothing and yields null,
                // since equals on the non-null field returns false.
                if (geoflexModel.manufacturer.equals(manufacturer)) {
                    return geoflexModel;
                }
            }
            return null;
        }

        /**
         * Null when no model has the name.
         */
        public static GeoflexModel getGeoflexModelWithModel(String model) {
            for (GeoflexModel geoflexModel : values()) {
                if (geoflexModel.model.equals(model)) {
                    return geoflexModel;
                }
            }
            return null;
        }
    }

    private final GeoflexModel model;
    private final List<Integer> addressList;
    /**
     * Axes missing from the map give null from get, not false.
     */
    private final EnumMap<AxisId, Boolean> axisEnableMap;
    /**
     * Stored as given, with no range check.
     */
    private final int dataWaitTime;
    /**
     * Null after construction until setPowerSupplyThreshold is called; the only field that can
     * change.
     */
    private Integer powerSupplyThreshold;

    public DigGeoFlexConfig(GeoflexModel model, List<Integer> addressList, EnumMap<AxisId, Boolean> axisEnableMap, int dataWaitTime) {
        this.model = model;
        // Keeps the caller's list and map themselves, so later changes to them show in this
        // config.
        this.addressList = addressList;
        this.axisEnableMap = axisEnableMap;
        this.dataWaitTime = dataWaitTime;
    }

    public final GeoflexModel getModel() {
        return model;
    }

    public final List<Integer> getAddressList() {
        return addressList;
    }

    /**
     * Derived from the address list on each call, unlike the generic Modbus config, which stores
     * its count apart; three addresses give 3.
     */
    public final int getNumberOfSensors() {
        return addressList.size();
    }

    public final EnumMap<AxisId, Boolean> getAxisEnableMap() {
        return axisEnableMap;
    }

    public final int getDataWaitTime() {
        return dataWaitTime;
    }

    public final Integer getPowerSupplyThreshold() {
        return powerSupplyThreshold;
    }

    public final void setPowerSupplyThreshold(Integer powerSupplyThreshold) {
        this.powerSupplyThreshold = powerSupplyThreshold;
    }

    @Override
    public String toString() {
        return "DigGeoFlexConfig{model=" + model + ", addressList=" + addressList + ", axisEnableMap="
                + axisEnableMap + ", dataWaitTime=" + dataWaitTime + ", powerSupplyThreshold=" + powerSupplyThreshold + '}';
    }
}
