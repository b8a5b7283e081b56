/*
 * Collects the messages recovered for a single node, in arrival order, until the recovery is
 * marked finished. addRecoveredMessage accepts only messages whose node id matches and only while
 * the wrapper is not finished. The PR code is stored but is never checked against the added
 * messages.
 */
package app.meldador;

import com.brivano.ls.lib.exceptions.LsRuntimeException;

import java.util.ArrayList;
import java.util.List;

public final class RecoverAllDataWrapper implements NodeMessage {

    public final long nodeId;
    public final int prCode;
    public final ArrayList<AbstractMessage> messages = new ArrayList<>();
    public boolean finished;

    public RecoverAllDataWrapper(final long nodeId, final int prCode) {
        this.nodeId = nodeId;
        this.prCode = prCode;
    }

    /**
     * The node id is checked before the finished flag, so a mismatched message is reported as a
     * mismatch even after the recovery has finished.
     */
    public final void addRecoveredMessage(final AbstractMessage messageToAdd) {
        if (messageToAdd.getNodeId() != this.nodeId) {
            throw new LsRuntimeException("Recovered message node id mismatch", 0);
        } else if (this.finished) {
            throw new LsRuntimeException("Can't add new message to an already finished recovery wrapper", 0);
        }
        this.messages.add(messageToAdd);
    }

    /**
     * Returns the internal list itself, so callers can change it without the node-id and finished
     * checks.
     */
    public final List<AbstractMessage> getAllRecoveredMessages() {
        return this.messages;
    }

    /**
     * Returns null instead of throwing when no message has been recovered yet.
     */
    public final AbstractMessage getLastRecoveredMessage() {
        final int length = this.messages.size();
        if (length > 0) {
            return this.messages.get(length - 1);
        }
        return null;
    }

    @Override
    public final long getNodeId() {
        return this.nodeId;
    }

    public final int getNumberOfRecoveredMessages() {
        return this.messages.size();
    }

    @Override
    public final int getPrCode() {
        return this.prCode;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    /**
     * Passing false reopens a finished wrapper, so messages can be added again.
     */
    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public final String toString() {
        return "OutRecoverAllDataMessagesWrapper{" +
                "nodeId=" + nodeId +
                ", prCode=" + prCode +
                ", isFinished=" + finished +
                ", messageArrayList=" + messages +
                '}';
    }
}
