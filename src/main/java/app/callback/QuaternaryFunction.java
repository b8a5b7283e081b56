package app.callback;

import callback.Callback;

/**
 * A Callback taking four untyped arguments. Callers must cast the Object result.
 */
public interface QuaternaryFunction extends Callback {

  Object invoke(
      Object first,
      Object second,
      Object third,
      Object fourth);

}
