/*
 * Decodes a LoRa session status reply, protocol 6, from a fixed 368-bit (46-byte) payload into
 * public fields. parsePayload reads every field in one fixed order, so the field layout must match
 * it exactly. getState and isStateActivated interpret the 3-bit state code through
 * LoraStateLookup.
 */
package app.meldador;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.github.jinahya.bit.io.BitInput;

import java.io.IOException;
import java.util.Arrays;

public class OutLoraSessionMessage extends BaseMessage {

	public int stateCode, protocolMinor, devNonce, dlsettings, rxDelay, appSKey, nwkSEncKey;
	public long devAddr, joinNonce, homeNetId, fcntUp, fcntDown;
	public short [] cfList;

	public OutLoraSessionMessage(int destNwkId, int destNodeId) {
		super(6, destNwkId, destNodeId);
		LoggerFactory.getLogger(OutLoraSessionMessage.class);
	}

	public OutLoraSessionMessage(byte[] data) {
		super(data, 6);
		LoggerFactory.getLogger(OutLoraSessionMessage.class);
	}

	public int getAppSKey() {
		return appSKey;
	}

	public short[] getCfList() {
		return cfList;
	}

	public long getDevAddr() {
		return devAddr;
	}

	public int getDevNonce() {
		return devNonce;
	}

	public int getDlsettings() {
		return dlsettings;
	}

	public long getFcntDown() {
		return fcntDown;
	}

	public long getFcntUp() {
		return fcntUp;
	}

	public long getHomeNetID() {
		return homeNetId;
	}

	public long getJoinNonce() {
		return joinNonce;
	}

	public int getNwkSEncKey() {
		return nwkSEncKey;
	}

	public int getProtocolMinor() {
		return protocolMinor;
	}

	public int getRxDelay() {
		return rxDelay;
	}

	public LoraState getState() {
		// The raw 3-bit code is kept and mapped on every call, so toString shows the looked-up
		// state rather than the number.
		return LoraStateLookup.getState(stateCode);
	}

	public boolean isStateActivated() {
		// Calling equals on the constant makes a null lookup result count as not activated.
		return LoraState.LORA_JOIN_ACTIVATED.equals(getState());
	}

	@Override
	public void parsePayload(BitInput bin) throws IOException {
		this.stateCode = bin.readByte(true, 3);
		// The 5 bits after the state code complete the first byte and are discarded.
		bin.readByte(true, 5);
		this.protocolMinor = bin.readInt(true, 8);
		this.devNonce = bin.readInt(true, 16);
		this.dlsettings = bin.readInt(true, 8);
		this.rxDelay = bin.readInt(true, 8);
		this.devAddr = bin.readLong(true, 32);
		this.joinNonce = bin.readLong(true, 32);
		this.homeNetId = bin.readLong(true, 32);
		this.fcntUp = bin.readLong(true, 32);
		this.fcntDown = bin.readLong(true, 32);
		// cfList always has 16 entries of unsigned 8-bit values from 0 to 255, which a short holds
		// without the sign wrap of a byte.
		this.cfList = new short[16];
		for (int i = 0; i < cfList.length; i++) {
			cfList[i] = (short) bin.readInt(true, 8);
		}
		this.appSKey = bin.readInt(true, 16);
		this.nwkSEncKey = bin.readInt(true, 16);
	}
	
	@Override
	public String toString() {
		return "OutLoraSessionMessage{" +
				"state=" + getState() +
				", protocolMinor=" + protocolMinor +
				", devNonce=" + devNonce +
				", dlsettings=" + dlsettings +
				", rxDelay=" + rxDelay +
				", devAddr=" + devAddr +
				", joinNonce=" + joinNonce +
				", homeNetID=" + homeNetId +
				", fcntUp=" + fcntUp +
				", fcntDown=" + fcntDown +
				", cfList=" + Arrays.toString(cfList) +
				", appSKey=" + appSKey +
				", nwkSEncKey=" + nwkSEncKey +
				'}';
	}
}
