/*
 * Builds a set-node-ID command with AM type 20. The 10-byte payload is the type byte, a 32-bit
 * password, one zero byte, and the node ID as 32 unsigned bits.
 */
package app.message;

import firmware.BaseNodeCallback;
import com.brivano.ls.lib.exceptions.LsRuntimeException;

import java.io.IOException;

/**
 * Message that allows to configure the node ID command.
 */
public final class SetNodeIdV2Message extends AbstractMessage {

	public static final BaseNodeCallback header = new BaseNodeCallback(2, 56, null);

	// Currently, the password is a static hardcoded value.
	public static final long password = Long.parseLong("3127186170");
	public final long nodeId;

	public SetNodeIdV2Message(long nodeId) {
		super(20);


		this.nodeId = nodeId;

		try {

			bitOutput.writeLong(true, 32, password);

			// These two writes of 2 and 6 bits together make one all-zero byte between the
			// password and the ID.
			bitOutput.writeByte(true, 2, (byte) 0);
			bitOutput.writeByte(true, 6, (byte) 0);

			// Only the low 32 bits of the long are sent, so node IDs range from 0 to 4294967295.
			bitOutput.writeLong(true, 32, nodeId);
		}
		catch (IOException e)
		{
			throw new LsRuntimeException("Error while creating message", 0);
		}

	}


	@Override
	public String toString() {
		return "InSetNodeIdV2Message{" +
				"nodeId=" + nodeId +
				'}';
	}
}
