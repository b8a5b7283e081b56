package app.callback;

import kotlin.Function;

/**
 * A Function taking two untyped arguments. Callers must cast the Object result.
 */
public interface BinaryFunction extends Function {

	Object invoke(	Object first,
	                Object second );
}
