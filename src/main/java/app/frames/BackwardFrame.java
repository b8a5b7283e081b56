/*
 * A BaseFrame whose every constructor runs the matching BaseFrame constructor and then sets the
 * backward first byte to 105. Every frame made through this class therefore carries that value,
 * whatever body, sizes or bytes it was given.
 */
package app.frames;

import app.framing.BaseFrame;
import app.body.MessageBody;

public final class BackwardFrame extends BaseFrame {
    public BackwardFrame() {
        // The value is set only after super returns, so it replaces any first byte the base
        // constructor set, even when the frame is built from a byte array.
        set_backwardFirstByte((short) 105);
    }

    public BackwardFrame(int i) {
        super(i);
        set_backwardFirstByte((short) 105);
    }

    public BackwardFrame(int i, int i2) {
        super(i, i2);
        set_backwardFirstByte((short) 105);
    }

    public BackwardFrame(MessageBody body, int i) {
        super(body, i);
        set_backwardFirstByte((short) 105);
    }

    public BackwardFrame(MessageBody body, int i, int i2) {
        super(body, i, i2);
        set_backwardFirstByte((short) 105);
    }

    public BackwardFrame(byte[] bArr) {
        super(bArr);
        set_backwardFirstByte((short) 105);
    }

    public BackwardFrame(byte[] bArr, int i) {
        super(bArr, i);
        set_backwardFirstByte((short) 105);
    }

    public BackwardFrame(byte[] bArr, int i, int i2) {
        super(bArr, i, i2);
        set_backwardFirstByte((short) 105);
    }
}
