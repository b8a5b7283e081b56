package app.callback;

import kotlin.Function;

/**
 * A Function taking no arguments. Callers must cast the Object result.
 */
public interface NullaryFunction extends Function {

  Object invoke();

}
