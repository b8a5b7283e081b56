/*
 * Logs the sending node's id at debug level and returns the very message it received, untouched.
 */
package processor;

import app.meldador.NodeMessage;

/**
 * Hands a status message on unchanged.
 */
public class StatusProcessor implements MessageProcessor {

    public static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(StatusProcessor.class);

    @Override
    public NodeMessage process(NodeMessage msg) {
        log.debug("Status from node {}", msg.getNodeId());
        return msg;
    }
}
