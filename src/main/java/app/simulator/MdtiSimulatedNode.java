/*
 * Builds a fake MDTI reading holding exactly one source, whose reference list has between zero and
 * five random values, each from 0 to 999.
 */
package app.simulator;

import com.brivano.ls.lib.nodes.dig.DigSensorConfig;

import java.util.ArrayList;

import app.meldador.MdtSensorReadings;
import app.nodes.AbstractFakeNode;
import app.source.SourceRef;

public final class MdtiSimulatedNode extends MdtSensorReadings {

    public MdtiSimulatedNode(DigSensorConfig config) {
        super();

        final ArrayList<SourceRef> sensors = new ArrayList<>();
        // Zero is possible here, which yields a source with an empty reference list.
        final int numInternalSources = AbstractFakeNode.random.nextInt(6);
        final ArrayList<Integer> refValues = new ArrayList<>();
        for (int internalSources = 0;
             internalSources < numInternalSources;
             internalSources++) {
            final int refValueIn = AbstractFakeNode.random.nextInt(1000);
            refValues.add(refValueIn);
        }
        // The source's label is fixed and both flags are false.
        sensors.add(new SourceRef("MDTI-M0317-3",
                refValues,
                false,
                false));
        this.sensors = sensors;

    }


}
