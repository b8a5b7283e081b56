/*
 * Decodes the response payload for message id 0 into a 16-bit result code and maps it to a
 * ResultCode through a shared static table.
 */
package app.meldador;

import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.exceptions.LsNotImplemented;

import java.io.IOException;

public final class ResponseMessage extends BaseMessage {

    public static final ResultCodeMap responseCodes = new ResultCodeMap();
    public static final org.slf4j.Logger log2 = org.slf4j.LoggerFactory.getLogger(ResponseMessage.class);
    public int responseCode;

    public ResponseMessage(int seqNbr, int nodeIdTo) {
        super(0, seqNbr, nodeIdTo);
    }

    public ResponseMessage(byte[] bytes) {
        super(bytes, 0);
    }

    /**
     * Looks up the stored code in the table. A code missing from the table is logged and then
     * throws LsNotImplemented, which also makes toString throw for that message.
     */
    public final ResultCode getResponseCode() {
        Integer code = this.responseCode;
        if (!responseCodes.containsKey(code)) {
            log2.error("Received unknown response code - {}", this.responseCode);
            throw new LsNotImplemented("Unknown response code received", 0);
        }
        return (ResultCode) responseCodes.get(this.responseCode);
    }

    @Override
    public final void parsePayload(BitInput in) throws IOException {
        // The code is unsigned, so it ranges from 0 to 65535.
        this.responseCode = in.readInt(true, 16);
    }

    @Override
    public final String toString() {
        return "OutResponseMessage{" +
                "responseCode=" + getResponseCode() +
                '}';
    }

    /**
     * Builds the message from bytes with a caller-chosen message id in place of 0.
     */
    public ResponseMessage(byte[] bytes, int messageId) {
        super(bytes, messageId);
    }
}
