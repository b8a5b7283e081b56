/*
 * Builds a simulated analog configuration message from a node ID and PR code, then stores the
 * given voltage and SIPI configurations unchanged.
 */
package app.simulator;

import com.brivano.ls.lib.nodes.analog.SipiConfig;
import com.brivano.ls.lib.nodes.analog.VoltConfig;

public final class FakeAnalogNode extends app.meldador.OutAnalogCfgMessage {

    public FakeAnalogNode(int nodeId, int prCode,
                          VoltConfig voltConfig,
                          SipiConfig digSipiConfig){
        super(nodeId, prCode);
        this.voltConfig = voltConfig;
        this.sipiConfig = digSipiConfig;
    }

}
