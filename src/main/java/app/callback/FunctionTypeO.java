package app.callback;

import callback.Callback;

/**
 * Declares no method of its own beyond Callback.
 */
public interface FunctionTypeO extends Callback {
}
