package link;

/**
 * Receives the bytes read from the node connection, in the order they arrive.
 */
public interface MessageListener {
    void onMessageReceived(byte[] bytes);
}
