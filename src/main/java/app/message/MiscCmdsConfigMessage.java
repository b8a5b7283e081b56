package app.message;

import com.brivano.ls.lib.exceptions.LsParsingException;
import app.meldador.MiscCmdType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;

/**
 * - Message that creates payload for requesting miscellaneous commands:
 * - lora certification module.
 */
public final class MiscCmdsConfigMessage extends AbstractMessage {

	public static final Logger logger = LoggerFactory.getLogger(MiscCmdsConfigMessage.class);

	/**
	 * The payload is one zero byte, written as two 4-bit fields, then the command id byte and the
	 * option byte. Any id other than the lora certification module throws before anything is
	 * written.
	 */
	public MiscCmdsConfigMessage(MiscCmdType id, MiscCmdOption option) {
		super(21);

		try {
			// Only the lora certification module command is supported.
			if (id != MiscCmdType.MISC_CMD_LORA_CERT_MODULE) {
				throw new LsParsingException("Misc command id mismatch.", 0);
			}

			//Write misc command.
			bitOutput.writeInt(true, 4, 0);
			//Write misc command option.
			bitOutput.writeInt(true, 4, 0);

			//Write misc command id.
			bitOutput.writeInt(true, Byte.SIZE, id.code);
			//Write misc command option.
			bitOutput.writeInt(true, Byte.SIZE, option.code);

		}
		catch (IOException e) {
			logger.error("An error sending InMiscCmdsConfigMessage: {}", e.getMessage(), e);
		}
	}
}
