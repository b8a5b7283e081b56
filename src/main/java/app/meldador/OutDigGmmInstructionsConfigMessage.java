/*
 * Decodes a configuration message with AM type 151 that carries a 12-bit configuration id, a
 * 15-byte header and a 400-byte instruction block. Decoding is done by parsePayload on a bit input
 * that BaseMessage supplies. The two byte arrays are reallocated on every parse.
 */
package app.meldador;

import com.github.jinahya.bit.io.BitInput;

import java.io.IOException;

public final class OutDigGmmInstructionsConfigMessage extends BaseMessage {

    public static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(OutDigGmmInstructionsConfigMessage.class);

    public int configId;
    public byte[] header;
    public byte[] instructions;

    public OutDigGmmInstructionsConfigMessage(final byte[] messageBuffer) {
        // The AM type passed to the superclass must stay equal to the value returned by getAmType.
        super(messageBuffer, 151);
    }

    public final int getConfigId() {
        return configId;
    }

    @Override
    public final int getAmType() {
        return 151;
    }

    /**
     * Fixed length of 430, written as 415 plus 15.
     */
    public final int getMsgLength(){
        return 415+15;
    }

    /**
     * Skips 8 and 4 bits, reads the unsigned 12-bit config id (0 to 4095), and skips 8, 24 and 8
     * bits. It then reads 15 header bytes, skips one byte and reads 400 instruction bytes. The
     * arrays are allocated before any read, so if an IOException is logged partway through, bytes
     * that were never read stay zero.
     */
    @Override
    public final void parsePayload(BitInput bitInput) {

        this.header = new byte[15];
        this.instructions = new byte[400];

        try {
            bitInput.readInt(true, 8);
            bitInput.readInt(true, 4);
            this.configId = bitInput.readInt(true, 12);
            bitInput.readInt(true, 8);
            bitInput.readInt(true, 24);
            bitInput.readInt(true, 8);

            for (int i = 0; i < 15; i++) {
                header[i] = bitInput.readByte8();
            }

            bitInput.readInt(true, 8);

            for (int i = 0; i < 400; i++) {
                instructions[i] = bitInput.readByte8();
            }

        } catch (final IOException e) {
            logger.error("An error parsing OutDigGmmInstructionsConfigMessage: {}", e.getMessage(), e);
        }
    }
}
