/*
 * Handles message type 21, which reads a misc-command header and, for the LoRa
 * certification-module command only, records whether it is enabled.
 */
package app.meldador;

import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.exceptions.LsParsingException;

import java.io.IOException;

public final class MiscLoraCertMessage extends BaseMessage {

    public    boolean enabled;

    public MiscLoraCertMessage(int destNodeId, long functionId) {
        super(21, destNodeId, functionId);
    }

    public MiscLoraCertMessage(byte[] rawPayload) {
        super(rawPayload, 21);
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void parsePayload(final BitInput payloadBuff) throws IOException {
        // The first two 4-bit fields are read only to move the bit position forward to the command
        // id.
        payloadBuff.readInt(true, 4);
        payloadBuff.readInt(true, 4);
        int cmdId = payloadBuff.readInt(true, 8);

        final MiscCmdType miscCmdType = MiscCmdType.getMiscCmdIdByCmdId(cmdId);
        // An unknown command id, or any known command other than the LoRa certification one,
        // throws LsParsingException with code 0.
        if (miscCmdType == null) {
            throw new LsParsingException("Not supported CMD ID", 0);
        } else {
            switch (miscCmdType) {
                case MISC_CMD_LORA_CERT_MODULE: {
                    // Only a byte value of exactly 1 means enabled; any other value gives false.
                    enabled = payloadBuff.readInt(true, 8) == 1;
                    break;
                }

                default:
                    throw new LsParsingException("Not supported CMD ID", 0);
            }
        }
    }

}
