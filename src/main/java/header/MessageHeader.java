package header;

import app.body.MessageBody;

/**
 * The 6-byte header in front of every node message: version (4 bits), node id high part
 * (4 bits), product code (8), node id low part (16), sequence number (8) and amType (8).
 */
public class MessageHeader extends MessageBody {

    public MessageHeader(byte[] data, int baseOffset, int dataLength, int amType) {
        super(data, baseOffset, dataLength);
        amTypeSet(amType);
    }

    public final short get_version() {
        return (short) getUIntBEElement(0, 4);
    }

    public final short get_type() {
        return (short) getUIntBEElement(40, 8);
    }
}
