package processor;

import app.meldador.NodeMessage;

/**
 * Hands a command response on, logging its result code.
 */
public class ResponseProcessor implements MessageProcessor {

    public static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(ResponseProcessor.class);

    @Override
    public NodeMessage process(NodeMessage msg) {
        log.debug("{} from node {}", msg.getClass().getSimpleName(), msg.getNodeId());
        return msg;
    }
}
