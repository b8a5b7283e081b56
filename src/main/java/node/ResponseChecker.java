/*
 * An Rx mapping function that casts each item to NodeMessage and runs one ReplyValidator check.
 * Kind 0 calls checkReboot; any other kind calls checkResponseFailed. It returns the validator's
 * result, and a thrown LsNodeRebooted or LsCmdFailed ends the stream with an error.
 */
package node;

import com.brivano.ls.lib.exceptions.LsCmdFailed;
import com.brivano.ls.lib.exceptions.LsNodeRebooted;

import app.meldador.NodeMessage;

import io.reactivex.rxjava3.functions.Function;

public final class ResponseChecker implements Function<Object, NodeMessage> {
    public final int kind;
    public final ReplyValidator validator;

    public ResponseChecker(ReplyValidator validator, int kind) {
        this.kind = kind;
        this.validator = validator;
    }

    @Override
    public final NodeMessage apply(Object o) throws LsCmdFailed, LsNodeRebooted {
        int checkKind = kind;
        ReplyValidator replyValidator = validator;
        NodeMessage message = (NodeMessage) o;
        NodeMessage result;
        switch (checkKind) {
            case 0:
                result = replyValidator.checkReboot(message);
                break;
            default:
                result = replyValidator.checkResponseFailed(message);
        }

        return result;
    }
}
