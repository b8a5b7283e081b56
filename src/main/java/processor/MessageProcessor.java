package processor;

import app.meldador.NodeMessage;

/**
 * Runs on every received message of the types it is registered for and hands on one message.
 */
public interface MessageProcessor {
    NodeMessage process(NodeMessage msg);
}
