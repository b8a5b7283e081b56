/*
 * Decodes a configuration message with AM type 149 whose payload is a single 16-bit power supply
 * threshold.
 */
package app.meldador;

import com.github.jinahya.bit.io.BitInput;

import java.io.IOException;

public final class OutDigSupplyThresholdCfgMessage extends BaseMessage {

    public static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(OutDigSupplyThresholdCfgMessage.class);

    public int powerSupplyThreshold;

    public OutDigSupplyThresholdCfgMessage(final byte[] messageBuffer) {
        super(messageBuffer, 149);
    }

    public final int getPowerSupplyThreshold(){
        return this.powerSupplyThreshold;
    }

    /**
     * Reads one unsigned 16-bit value (0 to 65535). If an IOException is logged instead, the
     * threshold keeps its previous value, which is 0 on a fresh instance.
     */
    @Override
    public final void parsePayload(BitInput bitInput) {
        try {
            this.powerSupplyThreshold = bitInput.readInt(true, 16);
        } catch (final IOException e) {
            logger.error("An error parsing OutDigSupplyThresholdCfgMessage: {}", e.getMessage(), e);
        }
    }
}
