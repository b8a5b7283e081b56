/*
 * Decides whether a received node message is an awaited reply, and turns failure replies into
 * exceptions. validate accepts a message only when its exact class is in validReplyTypes and, if
 * expectedNodeId is set, its node id matches. checkReboot and checkResponseFailed either return
 * the message unchanged or throw.
 */
package node;

import com.brivano.ls.lib.exceptions.LsCmdFailed;
import com.brivano.ls.lib.exceptions.LsNodeRebooted;

import java.util.HashSet;
import java.util.Set;

import app.meldador.NodeMessage;
import app.meldador.OutHealthMessage;
import app.meldador.ResponseMessage;
import app.meldador.ResultCode;

public final class ReplyValidator {

    public static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(ReplyValidator.class);
    public final Long expectedNodeId;
    /**
     * The set constructor stores the caller's own set, so addValidReplyType also adds to that
     * caller's set. While the set is empty, validate rejects every message.
     */
    public Set<Class<? extends NodeMessage>> validReplyTypes = new HashSet<>();
    public boolean rebootCheckEnabled;

    public ReplyValidator(Long expectedNodeId, boolean rebootCheckEnabled) {
        this(expectedNodeId);
        this.rebootCheckEnabled = rebootCheckEnabled;
    }

    public ReplyValidator(Set<Class<? extends NodeMessage>> validReplyTypes, Long expectedNodeId) {
        this(expectedNodeId);
        this.validReplyTypes = validReplyTypes;
    }

    /**
     * Reboot checking stays on unless the constructor taking a boolean turns it off. A null
     * expectedNodeId accepts replies from any node.
     */
    public ReplyValidator(Long expectedNodeId) {
        this.expectedNodeId = expectedNodeId;
        rebootCheckEnabled = true;
    }

    public final void addValidReplyType(Class<? extends NodeMessage> replyType) {
        validReplyTypes.add(replyType);
    }

    public final NodeMessage checkReboot(NodeMessage msg) throws LsNodeRebooted {
        if (rebootCheckEnabled && msg instanceof OutHealthMessage) {
            log.debug("Checking health message to see if rebooted...");
            OutHealthMessage healthMsg = (OutHealthMessage) msg;
            // Boolean.TRUE.equals treats a null result as not rebooted.
            if (Boolean.TRUE.equals(healthMsg.rebootedDetected())) {
                log.error("Node rebooted");
                throw new LsNodeRebooted();
            }
        }
        return msg;
    }

    public final NodeMessage checkResponseFailed(NodeMessage msg) throws LsCmdFailed {
        if (msg instanceof ResponseMessage) {
            log.debug("Checking response message to see if failure detected... ");
            ResultCode resultCode = ((ResponseMessage) msg).getResponseCode();
            // result codes with ordinals 1 to 7 report a failed command
            switch (resultCode.ordinal()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    log.error("Received fail response code - {}", resultCode);
                    throw new LsCmdFailed(resultCode);
                // Ordinal 0 and ordinals above 7 let the message through.
                default:
                    break;
            }
        }
        return msg;
    }

    public final Set<Class<? extends NodeMessage>> getValidReplyTypes() {
        return validReplyTypes;
    }

    public final boolean isExpectedNodeId(NodeMessage msg) {
        boolean result = true;

        Long nodeId = expectedNodeId;
        if (nodeId != null) {
            long msgNodeId = msg.getNodeId();
            // msgNodeId is a primitive, so the Long is unboxed and compared by value, not by
            // reference.
            result = nodeId == msgNodeId;

            if (result) {
                log.debug("Reply matches requesting nodeId {}", msgNodeId);
            }
            else {
                log.error("Received message from unexpected nodeId. Expecting {} got {}", nodeId, msgNodeId);
            }
        }
        else {
            log.debug("NodeID check not requested");

        }
        return result;
    }

    public final boolean isExpectedType(NodeMessage msg) {
        Class<? extends NodeMessage> receivedClass = msg.getClass();
        // contains uses the exact runtime class, so a subclass of a listed type is rejected.
        boolean isExpectedType = validReplyTypes.contains(receivedClass);

        if (log.isDebugEnabled() && isExpectedType) {
            log.debug("Received valid response type {}", msg.getClass().getSimpleName());
        }
        return isExpectedType;
    }

    /**
     * Checks that the given message is of any of the registered valid types contained in {@link #validReplyTypes}
     * and, when an expected node id was given, that it came from that node.
     *
     * @param msg the message to be checked
     * @return true if the node message is an expected reply from a specific node id
     */
    public final boolean validate(NodeMessage msg) {
        Class<? extends NodeMessage> receivedClass = msg.getClass();
        String simpleName = receivedClass.getSimpleName();
        log.trace("Validating node reply of type {}", simpleName);

        // The type check runs first and short-circuits, so the node id check and its error log run
        // only for messages of an expected type.
        return isExpectedType(msg) && isExpectedNodeId(msg);
    }
}
