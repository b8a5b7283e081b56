package app.callback;

import callback.Callback;

/**
 * A Callback taking three untyped arguments. Callers must cast the Object result.
 */
public interface TernaryFunction extends Callback {

  Object invoke(
      Object first,
      Object second,
      Object third);

}
