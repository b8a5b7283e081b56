package app.meldador;

import com.github.jinahya.bit.io.BitInput;

import java.io.IOException;

public class VwThresholdMessage extends BaseMessage
{

    public float magnitudeThreshold;

    /**
     * Message with the magnitude threshold for the given node.
     */
    public VwThresholdMessage(int nodeId, int seqNbr)
    {
        // Both constructors use code 150, so keep them equal.
        super(150, nodeId, seqNbr);
    }

    /**
     * Constructor for messages read from bytes.
     */
    public VwThresholdMessage(byte[] bytes)
    {
        super(bytes, 150);
    }

    /**
     * Gets the magnitude threshold.
     *
     * @return the magnitude threshold.
     */
    public final float getMagnitudeThreshold()
    {
        return magnitudeThreshold;
    }

    @Override
    public final void parsePayload(BitInput bitInput) throws IOException
    {
        // The payload is one 32-bit field with the raw IEEE 754 bits of the threshold. For
        // example, 0x3F800000 gives 1.0.
        int maskedBits = bitInput.readInt(false, 32);
        magnitudeThreshold = Float.intBitsToFloat(maskedBits);
    }

    @Override
    public final String toString()
    {
        return "OutVWThresholdMessage{" +
                "threshold=" + magnitudeThreshold +
                '}';
    }
}
