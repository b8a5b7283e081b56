/*
 * Sends only the AM header byte, using type 2 by default or a caller-chosen type.
 */
package app.message;

public final class GetSampleNowMessage extends AbstractMessage {

    public GetSampleNowMessage() {
        super(2);
    }

    @Override
    public String toString() {
        return "InGetSampleNowMessage" + "{" + '}';
    }

    public GetSampleNowMessage(int amType) {
        super(amType);
    }

}
