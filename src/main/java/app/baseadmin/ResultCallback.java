package app.baseadmin;

import app.basenode.BaseNode2;

/**
 * Callback that receives a node result.
 */
public interface ResultCallback {
    /**
     * Receives the node that the operation produced.
     */
    void onResult(BaseNode2 node);
}
