package processor;

import app.meldador.NodeMessage;
import app.meldador.RecoveredDataMessage;

/**
 * Hands a recovered-data message on, logging which capture it belongs to.
 */
public class RecoveredDataProcessor implements MessageProcessor {

    public static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(RecoveredDataProcessor.class);

    @Override
    public NodeMessage process(NodeMessage msg) {
        log.debug("Recovered data from node {}, capture {}", msg.getNodeId(), ((RecoveredDataMessage) msg).captureId);
        return msg;
    }
}
