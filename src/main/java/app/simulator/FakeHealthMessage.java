/*
 * Builds a simulated health message whose values are fixed at construction. Uptime, IDs, serial
 * number and firmware callback come from the caller, while temperature, time delta and battery
 * voltage are constants. The reboot flag is the only mutable state; setRebooted sets it and
 * rebootedDetected reads it back.
 */
package app.simulator;

import java.time.Instant;

import firmware.BaseNodeCallback;

/**
 * Custom implementation of simulated health messages.
 */
public final class FakeHealthMessage extends app.meldador.OutHealthMessage {

    /**
     * Field initializers run after the super call returns, so this holds the epoch second at
     * construction, not at the time getTimestamp is called.
     */
    public final long timestamp2 =  Instant.now().getEpochSecond();
    /**
     * Starts false; setRebooted may store any Boolean, including null.
     */
    public Boolean rebooted2 = false;

    public FakeHealthMessage(int nodeSerialNumber,
            int nodeId, int prCode, long uptime,
            BaseNodeCallback firmwareVersion) {
        super(70, prCode, nodeId);

        this.uptime2 = uptime;
        this.nodeId = nodeId;
        this.prCode = prCode;
        this.firmwareVersion = firmwareVersion;
        this.nodeSerialNumber2 = nodeSerialNumber;
        // Sets an inherited field; no getter in this class reads it.
        this.batteryVoltageInVolts = 3.3;
    }

    public final long uptime2;
    public final int nodeId;
    public final int prCode;
    public final int nodeSerialNumber2;
    public final BaseNodeCallback firmwareVersion;

    @Override
    public final long getNodeId() {
        return nodeId;
    }

    @Override
    public final int getNodeSerialNumber() {
        return nodeSerialNumber2;
    }

    @Override
    public final int getTemperatureInDegrees() {
        return 28;
    }

    @Override
    public final int getPrCode() {
        return prCode;
    }

    @Override
    public final long getTimestamp() {
        return timestamp2;
    }

    @Override
    public final long getTimeDelta() {
        return 5L;
    }

    @Override
    public final BaseNodeCallback getFirmwareVersion() {
        return firmwareVersion;
    }

    @Override
    public final long getUptime() {
        return uptime2;
    }

    @Override
    public final void setRebooted(Boolean rebooted) {
        this.rebooted2 = rebooted;
    }
    @Override
    public final Boolean rebootedDetected() {
        return this.rebooted2;
    }
}
