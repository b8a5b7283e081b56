/*
 * Builds a DIG configuration message for the YIELDPOINT sensor type; only the superclass writes
 * anything.
 */
package app.message;

import com.brivano.ls.lib.nodes.dig.DigNode;
import com.brivano.ls.lib.nodes.dig.DigYieldpointConfig;

public final class YieldpointConfigMessage extends DigConfigMessage {

	public static final DigNode.TypeOfSensor SENSOR_TYPE = DigNode.TypeOfSensor.YIELDPOINT;

	public YieldpointConfigMessage(DigYieldpointConfig config) {
		super(SENSOR_TYPE);

	}
}
