/*
 * Holds the Sisgeo settings of a DIG node. The sensor type, address list and delays come through
 * the constructor, while the maximum channel count and the power supply threshold are set
 * afterwards through setters. The sensor type can also be replaced later.
 */
package com.brivano.ls.lib.nodes.dig;

import java.util.List;

/**
 * Sisgeo settings of a DIG node (legacy or V3): the channel addresses, the delays between
 * addresses and for warming in ms, the power supply threshold and, for V3, the most channels a
 * sensor has.
 */
public class DigSisgeoConfig {

    private DigNode.TypeOfSensor typeOfSensor;
    private final List<Integer> addressesList;
    private final Integer addressDelay;
    private final Integer warmingDelay;
    /**
     * Stays 0 until setMaxChannels is called, because the constructor never sets it.
     */
    private int maxChannels;
    /**
     * Null until setPowerSupplyThreshold is called; the two delays are likewise null if the caller
     * passes null.
     */
    private Integer powerSupplyThreshold;

    public DigSisgeoConfig(DigNode.TypeOfSensor typeOfSensor, List<Integer> addressesList, Integer addressDelay, Integer warmingDelay) {
        this.typeOfSensor = typeOfSensor;
        this.addressesList = addressesList;
        this.addressDelay = addressDelay;
        this.warmingDelay = warmingDelay;
    }

    public final DigNode.TypeOfSensor getTypeOfSensor() {
        return typeOfSensor;
    }

    public final void setTypeOfSensor(DigNode.TypeOfSensor typeOfSensor) {
        this.typeOfSensor = typeOfSensor;
    }

    public final List<Integer> getAddressesList() {
        return addressesList;
    }

    /**
     * Counts the entries of the address list, so duplicates count twice and a list of 4 addresses
     * gives 4. The result does not depend on maxChannels.
     */
    public final int getNumberOfChannels() {
        return addressesList.size();
    }

    public final Integer getAddressDelay() {
        return addressDelay;
    }

    public final Integer getWarmingDelay() {
        return warmingDelay;
    }

    public final int getMaxChannels() {
        return maxChannels;
    }

    public final void setMaxChannels(int maxChannels) {
        this.maxChannels = maxChannels;
    }

    public final Integer getPowerSupplyThreshold() {
        return powerSupplyThreshold;
    }

    public final void setPowerSupplyThreshold(Integer powerSupplyThreshold) {
        this.powerSupplyThreshold = powerSupplyThreshold;
    }

    @Override
    public String toString() {
        return "DigSisgeoConfig{typeOfSensor=" + typeOfSensor + ", addressesList=" + addressesList
                + ", addressDelay=" + addressDelay + ", warmingDelay=" + warmingDelay + ", maxChannels="
                + maxChannels + ", powerSupplyThreshold=" + powerSupplyThreshold + '}';
    }
}
