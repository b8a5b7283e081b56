package app.meldador;

import com.github.jinahya.bit.io.ArrayByteInput;
import com.github.jinahya.bit.io.BitInput;
import com.github.jinahya.bit.io.DefaultBitInput;
import com.brivano.ls.lib.exceptions.LsInvalidAlgorithmException;
import com.brivano.ls.lib.exceptions.LsParsingException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Decodes a 48-bit header followed by a subclass-specific payload from one bit stream.
 */
public abstract class BaseMessage implements NodeMessage, Serializable {

    /** Field widths in bits, for the parsers: 1, 2 and 4 bytes. */
    public static final int BITS_1B = 8;
    public static final int BITS_2B = 16;
    public static final int BITS_4B = 32;

    public transient final Logger log = LoggerFactory.getLogger(BaseMessage.class);
    public final byte[] payload;
    public int amType;
    public Integer prCode;
    public Long nodeId;
    public Integer seqNbr;
    public List amTypes;

    /**
     * Creates a message with an empty 1024-byte payload.
     *
     * @param amType for the message
     * @param prCode for the message
     * @param nodeId for the message
     */
    public BaseMessage(final int amType, final int prCode, final long nodeId) {
        // The payload is zero-filled and seqNbr is 0. amTypes stays null, and parseHeader is not
        // called here.
        this.payload = new byte[1024];
        this.amType = amType;
        this.prCode = prCode;
        this.nodeId = nodeId;
        this.seqNbr = 0;
    }

    public BaseMessage(byte[] payload, int amType) {
        // Accepts exactly one amType.
        this(payload, Collections.singletonList(amType));
    }

    public BaseMessage(byte[] payload, List<Integer> amTypes) {
        this.amTypes = amTypes;
        this.payload = payload;
        // Header and payload share one bit stream, so parsePayload starts right after the 48
        // header bits.
        final var byteInput = new ArrayByteInput(payload);
        final var bitInput = new DefaultBitInput(byteInput);
        parseHeader(bitInput);
        // parsePayload runs inside this constructor, before subclass field initializers. A
        // subclass field with an initializer would overwrite its parsed value.
        try {
            parsePayload(bitInput);
        } catch (IOException e) {
            throw new LsParsingException("Couldn't decode message payload. Message was" + bitInput, e);
        } catch (ArrayIndexOutOfBoundsException e) {
            log.error("ArrayIndexOutOfBoundsException parsing a Message AmType:{}", amTypes, e);
            throw new LsParsingException("Out of bounds error while parsing the payload", e);
        } catch (LsInvalidAlgorithmException e) {
            log.error("Invalid Algorithm parsing a Message");
            throw new LsParsingException("Invalid algorithm while parsing the payload", e);
        }
    }

    /**
     * Parses the payload of this message.
     * <p>
     * Called from the constructor after the header fields have been
     * decoded. Implementations parse all their fields from {@code in}
     * and store them.
     *
     * @param in the parsable input to the payload after the header fields
     * @throws IOException if an I/O error occurs.
     */
    public abstract void parsePayload(BitInput in) throws LsInvalidAlgorithmException, IOException;

    /**
     * Returns the message payload.
     *
     * @return the payload.
     */
    public final byte[] getMessagePayload() {
        return getMessagePayload(0);
    }

    /**
     * Returns the message payload from an offset.
     *
     * @return the payload after the given {@code offset}.
     */
    public final byte[] getMessagePayload(final int offset) {
        // Returns a copy. An offset beyond the payload length throws.
        return Arrays.copyOfRange(payload, offset, payload.length);
    }

    public int getAmType(){
        return amType;
    }

    /**
     * Returns the size of the message.
     *
     * @return the size of the message.
     */
    public final int getMessageSize() {

        return payload.length;
    }

    @Override
    public long getNodeId() {
        return nodeId;
    }

    @Override
    public int getPrCode() {
        return prCode;
    }

    /**
     * @return the seqNbr header of this message
     */
    public final int getSeqNbr() {
        return seqNbr;
    }

    public final void parseHeader(DefaultBitInput in) {
        int amVersion;
        try {
            amVersion = in.readInt(true, 4);
            // The 4 bits read here become the top of nodeId, above the 16-bit low part. For
            // example, high 0x3 and low 0x0102 give nodeId 196866.
            long prCodeHigh = in.readInt(true, 4);
            prCode = in.readInt(true, 8);
            var prCodeLow = in.readLong(true, 16);
            nodeId = (prCodeHigh << 16) | prCodeLow;
            seqNbr = in.readInt(true, 8);
            amType = in.readInt(true, 8);
        } catch (IOException e) {
            log.error("IOException on parseHeader");
            throw new LsParsingException("Couldn't decode message header. Message " + in, e);
        } catch (ArrayIndexOutOfBoundsException e) {
            log.error("ArrayIndexOutOfBoundsException on parseHeader");
            throw new LsParsingException("Out of bounds error while parsing the header", e);
        }
        // The version is checked only after the whole header has been read, so the fields are
        // already overwritten when this throws.
        if (amVersion != 4) {
            throw new LsParsingException("Wrong message version, ensure message has header version 4");
        }

        Integer amType = this.amType;
        // The expected list holds Integers, hence the boxed local.
        if (!amTypes.contains(amType)) {
            throw new LsParsingException("AmType mismatch, expected " + amTypes + " got " + this.amType);
        }
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() +
                "{prCode=" + prCode +
                ", nodeId=" + nodeId +
                ", seqNbr=" + seqNbr +
                ", amType=" + amType;
    }

}
