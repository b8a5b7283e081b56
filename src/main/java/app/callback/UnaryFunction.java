package app.callback;

import callback.Callback;

/**
 * A Callback taking one untyped argument. Callers must cast the Object result.
 */
public interface UnaryFunction extends Callback {

  Object invoke(Object argument);

}
