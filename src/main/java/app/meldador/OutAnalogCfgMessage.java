/*
 * Decodes an analog node's configuration reply, protocol 143, into either a voltage or a SIPI
 * configuration. parsePayload reads a 2-bit mode between two skipped bits and hands the same bit
 * stream to the matching per-mode parser, which fills one of the two config fields and leaves the
 * other null. A null lookup for mode, sensor type, input type or power supply aborts parsing with
 * LsParsingException.
 */
package app.meldador;

import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.exceptions.LsParsingException;
import com.brivano.ls.lib.nodes.analog.AnalogNode.ChannelId;
import com.brivano.ls.lib.nodes.analog.AnalogNode.InputType;
import com.brivano.ls.lib.nodes.analog.AnalogNode.Mode;
import com.brivano.ls.lib.nodes.analog.AnalogNode.OutputPwrSupply;
import com.brivano.ls.lib.nodes.analog.AnalogNode.SipiSensorType;
import com.brivano.ls.lib.nodes.analog.SipiConfig;
import com.brivano.ls.lib.nodes.analog.SipiConfig.SipiConfigBuilder;
import com.brivano.ls.lib.nodes.analog.VoltConfig;
import com.brivano.ls.lib.nodes.analog.VoltConfig.VoltConfigBuilder;

import java.io.IOException;

public class OutAnalogCfgMessage extends BaseMessage {

	public VoltConfig voltConfig;
	public SipiConfig sipiConfig;
	public Mode mode;

	public OutAnalogCfgMessage(int destNwkId, int destNodeId) {
		super(143, destNwkId, destNodeId);
	}

	public OutAnalogCfgMessage(byte[] data) {
		super(data, 143);
	}

	public Mode getMode() {
		return mode;
	}

	public SipiConfig getSipiConfig() {
		return sipiConfig;
	}

	public VoltConfig getVoltConfig() {
		return voltConfig;
	}

	private void parseSipiPayload(BitInput bi) throws IOException {
		// Only bit 0 of the 4-bit field sets the enabled flag; the upper three bits are read and
		// ignored.
		SipiConfigBuilder configBuilder = new SipiConfigBuilder()
				.withEnabledChannel((bi.readInt(true, 4) & 0b00000001) == 1)
				.withNumberOfSensors(bi.readInt(true, 8));
		bi.readInt(true, 7); //RFU
		// The sensor type is a single bit after 7 reserved bits, so the SIPI block is 20 bits in
		// all.
		SipiSensorType sensorType = SipiSensorType.getSensorType(bi.readInt(true, 1));
		if (sensorType == null) {
			throw new LsParsingException("Invalid sensor type.");
		}
		sipiConfig = configBuilder.withSensorType(sensorType).build();
	}

	private void parseVoltPayload(BitInput bi) throws IOException {
		VoltConfigBuilder configBuilder = new VoltConfigBuilder();
		// Set the enabled channels
		int enabledChannels = bi.readInt(true, 4);
		// Bit n of the 4-bit mask enables the channel whose ordinal is n; for mask 0b0101 ordinals
		// 0 and 2 are enabled and the others disabled.
		for (ChannelId channelId : ChannelId.values()) {
			configBuilder = configBuilder.withEnabledChannel(channelId, ((enabledChannels >> channelId.ordinal()) & 0b1) == 1);
		}
		// Parse config for each channel
		for (ChannelId channelId : ChannelId.values()) {
			// Each channel then takes 32 bits in ChannelId order: 8-bit input type, 8-bit power
			// supply code and 16-bit sampling period.
			InputType inputType = InputType.getType(bi.readInt(true, 8));
			if (inputType == null) {
				throw new LsParsingException("Invalid input type");
			}
			OutputPwrSupply out = OutputPwrSupply.getByCode(bi.readInt(true, 8));
			if (out == null) {
				throw new LsParsingException("Invalid output pwr supply");
			}
			int samplingPeriod = bi.readInt(true, 16);
			// 0xFE00 covers the top 7 bits; for example raw 0xFE05 keeps 5 and becomes 5000, while
			// raw 0x0100 stays 256, so scaled values run from 0 to 511000.
			if ((samplingPeriod & 0xFE00) == 0xFE00) { //If the upper bits are all set, the lower bits are scaled by 1000
				samplingPeriod = samplingPeriod & 0x01FF;
				samplingPeriod = samplingPeriod * 1000;
			}
			configBuilder = configBuilder.withChannelConfig(channelId, new VoltConfig.VoltChannelConfig(inputType, out, samplingPeriod));
		}
		voltConfig = configBuilder.build();
	}

	@Override
	public void parsePayload(BitInput bi) throws IOException {
		bi.readInt(true, 1); //Rfu;
		mode = Mode.getByCode(bi.readInt(true, 2));
		bi.readInt(true, 1);
		if (mode == null) {
			throw new LsParsingException("Invalid mode");
		}
		// A non-null mode other than MODE_VOLT and MODE_SIPI reads nothing more and leaves both
		// configs null.
		switch (mode) {
			case MODE_VOLT:
				parseVoltPayload(bi);
				break;
			case MODE_SIPI:
				parseSipiPayload(bi);
				break;
		}
	}

	@Override
	public String toString() {
		return "OutAnalogCfgMessage{" +
				"voltConfig=" + voltConfig +
				", sipiConfig=" + sipiConfig +
				", mode=" + mode +
				'}';
	}


}
