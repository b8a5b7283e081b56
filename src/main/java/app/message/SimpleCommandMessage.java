package app.message;

/**
 * Message without contents, only its type is sent.
 */
public final class SimpleCommandMessage extends AbstractMessage {

    /**
     * Constructor, initializes msg type.
     */
    public SimpleCommandMessage() {
        // Type 0x11 with an empty body.
        super(0x11);
    }
}
