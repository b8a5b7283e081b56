package app.callback;

import kotlin.Function;

/**
 * A Function taking four untyped arguments. Callers must cast the Object result.
 */
public interface QuaternaryFunction extends Function {

  Object invoke(
      Object first,
      Object second,
      Object third,
      Object fourth);

}
