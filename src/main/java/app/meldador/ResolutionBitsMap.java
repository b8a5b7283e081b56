/*
 * Maps each 2-bit length code from 0 to 3 to a bit width: 15, 22, 27 or 32.
 */
package app.meldador;

import java.util.HashMap;

public final class ResolutionBitsMap extends HashMap<Integer, Integer> {

	{
		put(0, 15);
		put(1, 22);
		put(2, 27);
		put(3, 32);
	}
}
