package app.callback;

import kotlin.Function;

/**
 * A Function taking three untyped arguments. Callers must cast the Object result.
 */
public interface TernaryFunction extends Function {

  Object invoke(
      Object first,
      Object second,
      Object third);

}
