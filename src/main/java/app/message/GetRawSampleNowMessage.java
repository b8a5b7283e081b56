/*
 * Asks for raw samples now under AM type 11. The payload is the type byte followed by the sample
 * count as one unsigned byte, so counts range from 0 to 255.
 */
package app.message;

import com.brivano.ls.lib.exceptions.LsRuntimeException;

import java.io.IOException;

public final class GetRawSampleNowMessage extends AbstractMessage {

    public final int numSamples;

    public GetRawSampleNowMessage(int numSamples) {
        super(11);

        this.numSamples = numSamples;

        try
        {
            bitOutput.writeInt(true, 8, numSamples);
        }
        catch (IOException e)
        {
            throw new LsRuntimeException("Error while creating message", 0);
        }
    }

    @Override
    public String toString() {
        return "InGetRawSampleNowMessage" + "{" +
                "numSamples=" + numSamples +
                '}';
    }

}
