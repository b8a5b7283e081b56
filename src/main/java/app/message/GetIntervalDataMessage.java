/*
 * Sends only the AM header byte, using type 4 by default or a caller-chosen type.
 */
package app.message;

public final class GetIntervalDataMessage extends AbstractMessage {

    public GetIntervalDataMessage() {
        super(4);
    }

    @Override
    public String toString() {
        return "InGetIntervalDataMessage" + "{" + '}';
    }

    public GetIntervalDataMessage(int amType) {
        super(amType);
    }

}
