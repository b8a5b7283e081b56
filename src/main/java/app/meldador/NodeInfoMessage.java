/*
 * Decodes a node identity reply into its serial number and firmware version. The byte constructor
 * accepts amType 3 or 9, and getFirmwareVersion wraps the two version bytes that parsePayload
 * stored in a BaseNodeCallback.
 */
package app.meldador;

import com.github.jinahya.bit.io.BitInput;
import firmware.BaseNodeCallback;

import java.io.IOException;
import java.util.Arrays;

/**
 * Node identity, amType 3 or 9: the serial number and the firmware version of the node.
 */
public class NodeInfoMessage extends BaseMessage {

    /**
     * Read as four unsigned bytes into a long, so serials above the int range stay positive.
     */
    public long nodeSerialNumber;
    public int majorFwVersion;
    public int minorFwVersion;

    public NodeInfoMessage(byte[] payload) {
        super(payload, Arrays.asList(3, 9));
    }

    public NodeInfoMessage(int amType, int prCode, long nodeId) {
        super(amType, prCode, nodeId);
    }

    public BaseNodeCallback getFirmwareVersion() {
        return new BaseNodeCallback(majorFwVersion, minorFwVersion);
    }

    public long getNodeSerialNumber() {
        return nodeSerialNumber;
    }

    @Override
    public void parsePayload(BitInput in) throws IOException {
        // Serial number, then firmware major and minor, in wire order.
        nodeSerialNumber = in.readLong(true, BITS_4B);
        // Each version part is an unsigned byte, from 0 to 255. For example, major 2 and minor 15
        // print as "2.15".
        majorFwVersion = in.readInt(true, BITS_1B);
        minorFwVersion = in.readInt(true, BITS_1B);
    }

    @Override
    public String toString() {
        return super.toString() +
                ", nodeSerialNumber=" + nodeSerialNumber +
                ", fwVersion=" + majorFwVersion + "." + minorFwVersion +
                "}";
    }
}
