/*
 * Sets a node ID through a SetNodeIdBody. The body also carries the shared static password
 * constant, and the payload comes from the body.
 */
package app.message;

import app.body.SetNodeIdBody;

public final class SetNodeIdMessage extends ProtoMessage {

    public static final long password = Long.parseLong("3127186170");

    public SetNodeIdMessage(int nodeId) {
        super(new SetNodeIdBody());
        ((SetNodeIdBody) body).set_nodeId(nodeId);
        ((SetNodeIdBody) body).set_password(password);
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
