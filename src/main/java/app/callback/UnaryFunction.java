package app.callback;

import kotlin.Function;

/**
 * A Function taking one untyped argument. Callers must cast the Object result.
 */
public interface UnaryFunction extends Function {

  Object invoke(Object argument);

}
