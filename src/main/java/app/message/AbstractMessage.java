package app.message;

import com.github.jinahya.bit.io.DefaultBitOutput;
import com.github.jinahya.bit.io.StreamByteOutput;
import com.brivano.ls.lib.exceptions.LsRuntimeException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Abstract message class implementing methods used commonly among down-messages.
 */
public abstract class AbstractMessage implements Message {

    ////////////////////////////////////////////////////////////
    // Fields
    ////////////////////////////////////////////////////////////

    /**
     * SLF4J Logger instance.
     */
    private final Logger logger = LoggerFactory.getLogger(AbstractMessage.class);

    /**
     * Word value corresponding to the AM type
     */
    public final int amType;

    /**
     * Byte array to fill up data to send.
     */
    public final ByteArrayOutputStream outputBuffer;

    /**
     * Holds a bit oriented {@code OutputStream}
     * implementation.
     */
    public final DefaultBitOutput bitOutput;

    ////////////////////////////////////////////////////////////
    // Methods
    ////////////////////////////////////////////////////////////
    /**
     * Instantiates an AbstractMessage and writes its AM header.
     */
    public AbstractMessage(int amType) {

        // The am type is written first as an unsigned byte, so every payload starts with it and
        // amType must be 0 to 255. Subclass fields follow, in the order their constructors write
        // them after super() returns.
        this.amType = amType;
        this.outputBuffer = new ByteArrayOutputStream();

        StreamByteOutput byteOutput = new StreamByteOutput(outputBuffer);

        this.bitOutput = new DefaultBitOutput(byteOutput);


        // Write the AM Header
        try
        {
            bitOutput.writeInt(true, 8, amType);
        }
        catch (IOException e)
        {
            throw new LsRuntimeException("Error while creating message", 0);
        }
    }

    /**
     * Returns this message AM Type
     * @return this message AM Type
     */
    @Override
    public int getAmType() {
        return this.amType;
    }

    /**
     * Returns the byte array of the payload of the {@code Message}.
     *
     * @return the byte array that contains the message payload.
     */
    @Override
    public final byte[] getPayload() {

        // Go to next byte (align)
        try {
            // Fills the last partial byte with zero bits. Without this, bits still held by the bit
            // output would be missing from toByteArray. For example, the 8-bit header plus a 4-bit
            // field leaves 4 pending bits, which become a full second byte.
            bitOutput.align(1);
        } catch (IOException e) {
            throw new LsRuntimeException("Error while aligning to byte", 0);
        }

        // Direct way of converting the output buffer to a binary array.
        return this.outputBuffer.toByteArray();
    }

    /**
     * toString method.
     *
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + "amType=" + amType;
    }

}
