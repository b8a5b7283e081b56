/*
 * An unchecked exception for packets that are not protocol V2. The int argument is ignored.
 */
package node;

public final class InvalidPacketException extends RuntimeException {
    public InvalidPacketException(String message) {
        super(message);
    }

    public InvalidPacketException(String message, int unused) {
        super(message);
    }
}
