/*
 * Builds a password message whose body has a fixed password set in the constructor. The payload
 * and text both come from that body.
 */
package app.message;

import app.body.PasswordBody;

public final class PasswordMessage extends ProtoMessage {

    public PasswordMessage() {
        super(new PasswordBody());
        ((PasswordBody) body).set_password(1974813858L);
    }

    @Override
    public byte[] getPayload() {
        return body.payload;
    }

    @Override
    public String toString() {
        return body.toString();
    }
}
