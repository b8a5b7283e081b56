package com.brivano.ls.lib.exceptions;

import java.util.List;

/**
 * Node registration refused; the list form carries the names of the nodes that failed.
 */
public class LsApiRegisterNodeException extends LsApiException {

    public LsApiRegisterNodeException(List<String> failedNodes) {
        super("Node registration failed for " + failedNodes, 0);
    }

    public LsApiRegisterNodeException(String message, int code) {
        super(message, code);
    }
}
