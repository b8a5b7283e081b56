package processor;

import app.meldador.NodeMessage;

/**
 * Hands a data frame on unchanged; a frame is one message of a fragmented reading.
 */
public class DataProcessor implements MessageProcessor {

    public static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(DataProcessor.class);

    @Override
    public NodeMessage process(NodeMessage msg) {
        log.debug("{} from node {}", msg.getClass().getSimpleName(), msg.getNodeId());
        return msg;
    }
}
