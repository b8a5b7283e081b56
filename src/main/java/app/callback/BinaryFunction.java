package app.callback;

import callback.Callback;

/**
 * A Callback taking two untyped arguments. Callers must cast the Object result.
 */
public interface BinaryFunction extends Callback {

	Object invoke(	Object first,
	                Object second );
}
