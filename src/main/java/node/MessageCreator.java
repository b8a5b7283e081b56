package node;

import app.meldador.NodeMessage;

/**
 * Implementations here pick the class from their construction-time type, not from the payload.
 */
public interface MessageCreator {

    /**
     * Creates an instance of a NodeMessage object
     *
     * @param payload the byte array payload
     *
     * @return a NodeMessage instance
     */
    NodeMessage create(byte[] payload);
}
