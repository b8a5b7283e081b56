package request;

import com.brivano.ls.lib.exceptions.LsRuntimeException;

import app.message.AbstractMessage;

import java.io.IOException;

/**
 * Asks a GNSS node for a corrections coverage test; the node answers with an
 * OutGnssCoverageResponseMessage. Layout not written down anywhere: the arguments in the order the
 * caller gives them, amType, then a 4-bit message version, 4 zero bits and the command code byte.
 */
public final class CoverageTestRequestMessage extends AbstractMessage {

    public final int msgVersion;
    public final int commandCode;

    public CoverageTestRequestMessage(int amType, int msgVersion, int commandCode) {
        super(amType);
        this.msgVersion = msgVersion;
        this.commandCode = commandCode;
        try {
            bitOutput.writeInt(true, 4, msgVersion);
            bitOutput.writeInt(true, 4, 0);
            bitOutput.writeInt(true, 8, commandCode);
        } catch (IOException e) {
            throw new LsRuntimeException("Error while creating message", 0);
        }
    }

    @Override
    public String toString() {
        return "CoverageTestRequestMessage{amType=" + amType + ", msgVersion=" + msgVersion + ", commandCode=" + commandCode + "}";
    }
}
