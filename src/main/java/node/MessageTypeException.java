/*
 * An unchecked exception that getMessageByAmType throws for a type with no registered factory. The
 * int argument is ignored.
 */
package node;

public final class MessageTypeException extends RuntimeException {
    public MessageTypeException(String message) {
        super(message);
    }

    public MessageTypeException(String message, int unused) {
        super(message);
    }
}
