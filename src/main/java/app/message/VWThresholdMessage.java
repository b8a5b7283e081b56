/*
 * Sends the vibrating-wire magnitude threshold under AM type 150. The float goes out as its 32-bit
 * IEEE 754 pattern, which makes a 5-byte payload.
 */
package app.message;

import com.brivano.ls.lib.exceptions.LsRuntimeException;

import java.io.IOException;

/**
 * Sets the VW sensor threshold.
 */
public final class VWThresholdMessage extends AbstractMessage {

	public final float magnitudeThreshold;

	public VWThresholdMessage(float magnitudeThreshold) {
		super(150);

		this.magnitudeThreshold = magnitudeThreshold;

		try {
			// Written as a signed 32-bit value so the whole bit pattern fits. For example, 1.0f is
			// sent as 0x3F800000.
			bitOutput.writeInt(false, 32, Float.floatToRawIntBits(magnitudeThreshold));
		}
		catch (IOException e)
		{
			throw new LsRuntimeException("Error while creating message", 0);
		}
	}

	@Override
	public String toString() {
		return "InVWThresholdMessage" + "{" +
				"magnitudeThreshold=" + magnitudeThreshold +
				'}';
	}
}
