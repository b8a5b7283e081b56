/*
 * Decodes a message that wraps another, recovered message. parsePayload reads an 8-bit capture id
 * and the 8-bit AM type of the inner message. It then rebuilds a payload without those two bytes
 * and hands it to the decoder factory registered for that AM type. The result must be an
 * AbstractMessage. Otherwise the error is logged and LsRuntimeException is thrown.
 */
package app.meldador;

import node.MessageDecoder;
import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.exceptions.LsRuntimeException;

import java.io.IOException;

public final class RecoveredDataMessage extends BaseMessage {

    public static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(RecoveredDataMessage.class);

    public AbstractMessage recoveredMessage;
    public int captureId;

    /**
     * Uses AM type 1, the same type that the single-argument buffer constructor passes.
     */
    public RecoveredDataMessage(final int nodeId, final int prCode) {
        super(1, nodeId, prCode);
    }

    public RecoveredDataMessage(final byte[] messageBuffer) {
        super(messageBuffer, 1);
    }

    public RecoveredDataMessage(final byte[] messageBuffer, final int amType) {
        super(messageBuffer, amType);
    }

    // Drops the two bytes of capture id and am type that follow the first five bytes
    private byte[] generateRecoveredMessagePayload(final byte[] messagePayload){
        // A payload of length 20 gives 18 bytes: source bytes 0 to 4 keep their positions and
        // bytes 7 to 19 move to positions 5 to 17. Inputs shorter than 7 bytes make the copies
        // throw.
        final byte[] newPayload = new byte[messagePayload.length-2];

        System.arraycopy(messagePayload,0, newPayload, 0, 5);
        System.arraycopy(messagePayload, 7, newPayload, 5, messagePayload.length-7);

        return newPayload;
    }

    public final int getCaptureId() {
        return captureId;
    }

    public final AbstractMessage getRecoveredMessage() {
        return recoveredMessage;
    }

    @Override
    public final void parsePayload(final BitInput bitInput) throws IOException {

        final int indexOfCaptId = 0;

        this.captureId = bitInput.readInt(true, 8);
        final int amTypeOfRecoveredMessage = bitInput.readInt(true, 8);

        try{
            // The inner message is built from the full payload copy, not from the remaining bit
            // input, so inner decoding is independent of the bits already read here.
            this.recoveredMessage = (AbstractMessage) MessageDecoder.getMessageByAmType(amTypeOfRecoveredMessage).create(generateRecoveredMessagePayload(getMessagePayload(indexOfCaptId)));
        } catch (ClassCastException ex){
            // Decodes the same payload a second time so that the unexpected message's text can be
            // included in the exception.
            NodeMessage wrongMessage = MessageDecoder.getMessageByAmType(amTypeOfRecoveredMessage).create(generateRecoveredMessagePayload(getMessagePayload(indexOfCaptId)));
            logger.error("Recovered an unexpected message of amType {} with captId {}", amTypeOfRecoveredMessage, this.captureId);
            throw new LsRuntimeException("Received unexpected message when recovering messages, message is " + wrongMessage, 0);
        }

        logger.debug("Recovered message of type {}", recoveredMessage.getClass().getSimpleName());
        logger.trace("Recovered message content: {}", this.recoveredMessage);
    }

    @Override
    public final String toString() {
        // Requires a successful parsePayload, because it reads the recovered message's class.
        return super.toString() +
                ",recDataMessageClass=" + recoveredMessage.getClass().getSimpleName() +
                ", recDataCaptId=" + this.captureId +
                '}';
    }
}
