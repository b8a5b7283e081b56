/*
 * An Rx predicate that casts each item to NodeMessage and checks it with the stored
 * ReplyValidator. Which check runs is fixed at construction by expectedKind.
 */
package node;

import app.meldador.NodeMessage;

import io.reactivex.rxjava3.functions.Predicate;

public final class ExpectedMessageFilter implements Predicate<Object> {
    public final int expectedKind;
    public final ReplyValidator validator;

    public ExpectedMessageFilter(ReplyValidator validator, int expectedKind) {
        this.expectedKind = expectedKind;
        this.validator = validator;
    }

    @Override
    public final boolean test(Object o) {
        int kind = expectedKind;
        ReplyValidator replyValidator = validator;
        NodeMessage message = (NodeMessage) o;
        boolean result;
        // Only kind 0 checks the node id. Every other value, including negatives, checks the
        // message type with isExpectedType.
        switch (kind) {
            case 0:
                result = replyValidator.isExpectedNodeId(message);
                break;
            default:
                result = replyValidator.isExpectedType(message);
        }

        return result;
    }
}
