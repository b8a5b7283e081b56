package app.meldador;

import java.time.ZonedDateTime;
import java.util.List;

/**
 * Base of the up messages that carry a time: they sort by time and, unless a subclass says
 * otherwise, group by their class.
 */
public abstract class AbstractMessage extends BaseMessage implements Comparable<AbstractMessage> {

    public AbstractMessage(int amType, int prCode, long nodeId) {
        super(amType, prCode, nodeId);
    }

    public AbstractMessage(byte[] payload, int amType) {
        super(payload, amType);
    }

    public AbstractMessage(byte[] payload, List<Integer> amTypes) {
        super(payload, amTypes);
    }

    /**
     * Message read from bytes; the message version is not used here.
     */
    public AbstractMessage(byte[] payload, int amType, int msgVersion) {
        super(payload, amType);
    }

    public AbstractMessage(byte[] payload, List<Integer> amTypes, int msgVersion) {
        super(payload, amTypes);
    }

    public AbstractMessage(int amType, int prCode, long nodeId, int msgVersion) {
        super(amType, prCode, nodeId);
    }

    public abstract ZonedDateTime getTime();

    /**
     * Key used to group messages of the same kind before they are put together.
     */
    public Object getGroupKey() {
        return getClass();
    }

    @Override
    public int compareTo(AbstractMessage other) {
        return getTime().compareTo(other.getTime());
    }
}
