package app.meldador;

/**
 * Common view of a message: its product code and the id of its node.
 */
public interface NodeMessage {

    /**
     * @return the prCode of this message
     */
    int getPrCode();

    /**
     * @return node id this message belongs to
     */
    long getNodeId();

}
