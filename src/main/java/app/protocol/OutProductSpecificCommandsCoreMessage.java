package app.protocol;

import com.github.jinahya.bit.io.BitInput;

import java.io.IOException;

import app.meldador.BaseMessage;

/**
 * Represents the payload common to all Product Specific Command responses.
 */
public class OutProductSpecificCommandsCoreMessage
        extends BaseMessage {
    public static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(OutProductSpecificCommandsCoreMessage.class);

    /**
     * Constructs an OutProductSpecificCommandsCoreMessage with a provided byte array.
     *
     * @param bytes The raw message bytes.
     */
    public OutProductSpecificCommandsCoreMessage(byte[] bytes) {
        // Every subclass passes through this call, so all of them give BaseMessage the same 89.
        super(bytes, 89);
    }

    public int nodeType;
    public int msgVersion;
    public int innerVersion;

    /**
     * Parses the payload of the OutProductSpecificCommandsCoreMessage.
     * This method is responsible for extracting bit-level data from the provided BitInput object.
     * It parses various fields within the payload, such as version information, node type, and inner version.
     *
     * @param bitInput The BitInput object containing the payload data as a bit stream.
     */
    @Override
    public void parsePayload(BitInput bitInput) {
        // Layout is msgVersion 4 bits, nodeType 8, innerVersion 4, 16 bits in all; subclasses call
        // this first and read on from there.
        try {
            // The message version comes first on the wire, before the node type.
            msgVersion = bitInput.readInt(true, 4);
            nodeType = bitInput.readInt(true, 8);
            innerVersion = bitInput.readInt(true, 4);
        } catch (IOException e) {
            // The error is logged, not rethrown; subclasses go on reading, and fields not yet read
            // keep their defaults.
            LOG.error("Error parsing OutProductSpecificCommandsCoreMessage: {}", e.getMessage(), e);
        }
    }

    public int getNodeType() {
        return nodeType;
    }

    public int getMsgVersion() {
        return msgVersion;
    }

    public int getInnerVersion() {
        return innerVersion;
    }

    @Override
    public String toString() {
        // Lists only the core fields.
        return "OutProductSpecificCommandsCoreMessage{" +
                "nodeType=" + nodeType +
                ", msgVersion=" + msgVersion +
                ", innerVersion=" + innerVersion +
                '}';
    }
}
