package processor;

import app.meldador.NodeMessage;
import app.meldador.OutHealthMessage;

/**
 * Hands a health message on, logging the node's firmware version.
 */
public class HealthProcessor implements MessageProcessor {

    public static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(HealthProcessor.class);

    @Override
    public NodeMessage process(NodeMessage msg) {
        log.debug("Health from node {}, firmware {}", msg.getNodeId(), ((OutHealthMessage) msg).getFirmwareVersion());
        return msg;
    }
}
