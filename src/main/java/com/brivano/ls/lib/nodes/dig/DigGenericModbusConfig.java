/*
 * Holds the serial line and sensor addresses of a generic Modbus setup, plus a power supply
 * threshold that only the setter fills. The public constructor copies the line and address values
 * from a DigGenericModbusConfigBuilder. isPwrSupportThd asks GenericModbusCfgsManager whether a
 * config id's sensor model takes that threshold, which a caller can check before setting one.
 */
package com.brivano.ls.lib.nodes.dig;

import com.brivano.ls.lib.models.gmm.GenericModbusCfgsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic Modbus settings of a DIG node: the serial line (baud rate, data bits, parity, stop bits),
 * the sensor addresses and the power supply threshold.
 */
public class DigGenericModbusConfig {

    private final int modbusBaudRate;
    private final int dataBits;
    private final int parity;
    private final int stopBits;
    /**
     * Set on its own; nothing here ties it to the size of addressList.
     */
    private final int numberOfSensors;
    private final List<Integer> addressList;
    /**
     * Not final and not copied from the builder, so it is null until setPowerSupplyThreshold is
     * called.
     */
    private Integer powerSupplyThreshold;

    public DigGenericModbusConfig(DigGenericModbusConfigBuilder builder) {
        this.modbusBaudRate = builder.modbusBaudRate;
        this.dataBits = builder.dataBits;
        this.parity = builder.parity;
        this.stopBits = builder.stopBits;
        this.numberOfSensors = builder.numberOfSensors;
        // The list object is shared with the builder, so addresses added to that builder later
        // also show here.
        this.addressList = builder.addressList;
    }

    /**
     * True when the sensor model of the generic Modbus config takes a power supply threshold.
     */
    public static boolean isPwrSupportThd(Integer configId) {
        // On every call, looks up the loaded config with this id in the singleton manager and
        // returns that entry's flag.
        return GenericModbusCfgsManager.getInstance().getGenericModbusSingleCfg(configId).isPwrSupportThd();
    }

    public final int getModbusBaudRate() {
        return modbusBaudRate;
    }

    public final int getDataBits() {
        return dataBits;
    }

    public final int getParity() {
        return parity;
    }

    public final int getStopBits() {
        return stopBits;
    }

    public final int getNumberOfSensors() {
        return numberOfSensors;
    }

    public final List<Integer> getAddressList() {
        return addressList;
    }

    public final Integer getPowerSupplyThreshold() {
        return powerSupplyThreshold;
    }

    public final void setPowerSupplyThreshold(Integer powerSupplyThreshold) {
        this.powerSupplyThreshold = powerSupplyThreshold;
    }

    @Override
    public String toString() {
        // Prints null for powerSupplyThreshold until it has been set.
        return "DigGenericModbusConfig{modbusBaudRate=" + modbusBaudRate + ", dataBits=" + dataBits
                + ", parity=" + parity + ", stopBits=" + stopBits + ", numberOfSensors=" + numberOfSensors
                + ", addressList=" + addressList + ", powerSupplyThreshold=" + powerSupplyThreshold + '}';
    }

    /**
     * Numeric fields start at zero and stay so unless their with method is called; all are raw
     * ints passed on as given.
     */
    public static class DigGenericModbusConfigBuilder {

        private int modbusBaudRate;
        private int dataBits;
        private int parity;
        private int stopBits;
        private int numberOfSensors;
        private final List<Integer> addressList = new ArrayList<>();

        public DigGenericModbusConfigBuilder() {
        }

        public final DigGenericModbusConfigBuilder withModbusBaudRate(int modbusBaudRate) {
            this.modbusBaudRate = modbusBaudRate;
            return this;
        }

        public final DigGenericModbusConfigBuilder withDataBits(int dataBits) {
            this.dataBits = dataBits;
            return this;
        }

        public final DigGenericModbusConfigBuilder withParity(int parity) {
            this.parity = parity;
            return this;
        }

        public final DigGenericModbusConfigBuilder withStopBits(int stopBits) {
            this.stopBits = stopBits;
            return this;
        }

        public final DigGenericModbusConfigBuilder withNumberOfSensors(int numberOfSensors) {
            this.numberOfSensors = numberOfSensors;
            return this;
        }

        /**
         * Appends, so addresses keep call order and a repeated address is stored twice.
         */
        public final DigGenericModbusConfigBuilder withAddress(int address) {
            this.addressList.add(address);
            return this;
        }
    }
}
