package app.callback;

import callback.Callback;

/**
 * A Callback taking no arguments. Callers must cast the Object result.
 */
public interface NullaryFunction extends Callback {

  Object invoke();

}
