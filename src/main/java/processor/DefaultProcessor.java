/*
 * Logs the message's class name and node id at debug level, then returns the same instance
 * unaltered.
 */
package processor;

import app.meldador.NodeMessage;

/**
 * Hands the message on unchanged.
 */
public class DefaultProcessor implements MessageProcessor {

    public static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(DefaultProcessor.class);

    @Override
    public NodeMessage process(NodeMessage msg) {
        log.debug("{} from node {}", msg.getClass().getSimpleName(), msg.getNodeId());
        return msg;
    }
}
