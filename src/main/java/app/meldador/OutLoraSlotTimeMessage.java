/*
 * Carries a LoRa slot time for protocol 144, decoded as a single 16-bit unsigned value.
 */
package app.meldador;

import com.github.jinahya.bit.io.BitInput;

import java.io.IOException;

public class OutLoraSlotTimeMessage extends BaseMessage {

	public int slotTime;

	public OutLoraSlotTimeMessage(int destNwkId, int destNodeId) {
		super(144, destNwkId, destNodeId);
	}

	public OutLoraSlotTimeMessage(byte[] data) {
		super(data, 144);
	}

	public int getSlotTime() {
		return slotTime;
	}

	@Override
	public void parsePayload(BitInput bin) throws IOException {
		// The whole payload is this one field, so slotTime ranges from 0 to 65535.
		slotTime = bin.readInt(true, 16);
	}

	@Override
	public String toString() {
		return "OutLoraSlotTimeMessage{" +
				"slotTime=" + slotTime +
				'}';
	}
}
