package app.callback;

import kotlin.Function;

/**
 * Declares no method of its own beyond Function.
 */
public interface FunctionTypeN extends Function {
}
