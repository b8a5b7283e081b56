/*
 * Reports a node's identity: the serial number and firmware callback given to the constructor are
 * returned by the getters, with the parent built using the fixed value 3 plus group and address.
 */
package app.simulator;

import firmware.BaseNodeCallback;

import app.meldador.NodeInfoMessage;

public final class NodeIdentity extends NodeInfoMessage {

    public final BaseNodeCallback nodeBaseFirmwareVersion;
    public final int nodeSn;

    public NodeIdentity(int nodeSerialNumber,
                        int radioAddress,
                        int radiogroup,
                        BaseNodeCallback nodeBaseFirmwareVersion) {
        super(3, radiogroup, radioAddress);
        this.nodeSn = nodeSerialNumber;
        this.nodeBaseFirmwareVersion = nodeBaseFirmwareVersion;
    }


    @Override
    public BaseNodeCallback getFirmwareVersion() {
        return nodeBaseFirmwareVersion;
    }

    @Override
    public long getNodeSerialNumber() {
        // The int serial widens to long without change.
        return nodeSn;
    }

}
