package app.message;

import com.brivano.ls.lib.config.radios.RadioConfig;
import protocol.LoraSlotTimeData;

public final class LoraSlotTimeMessage extends ProtoMessage {

    /**
     * The private constructor only creates the body, and every public path then sets the slot
     * time.
     */
    private LoraSlotTimeMessage() {
        super(new LoraSlotTimeData());
    }

    /**
     * Creates the message with the given slot time.
     *
     * @param slotTime slot time value to send.
     */
    public LoraSlotTimeMessage(int slotTime) {
        this();
        setSlotTime(slotTime);
    }

    public LoraSlotTimeMessage(RadioConfig radioCfg) {
        // The slot time is taken from the radio config.
        this(radioCfg.getSlotTime());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final byte[] getPayload() {
        return body.payload;
    }

    /**
     * Sets the slot time value.
     *
     * @param slot value of the slot.
     */
    public final void setSlotTime(final int slot) {
        ((LoraSlotTimeData) body).set_sendSlotTime(slot);
    }

    /**
     * Shows the information of the message.
     *
     * @return string with all contents of the message.
     */
    @Override
    public final String toString() {
        return body.toString();
    }
}
