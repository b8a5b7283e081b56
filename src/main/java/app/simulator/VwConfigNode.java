/*
 * Builds a VW configuration message for one radio node holding the given VWConfig reference.
 */
package app.simulator;

import com.brivano.ls.lib.nodes.vw.VWConfig;

import app.meldador.VwConfigMessage;

public final class VwConfigNode extends VwConfigMessage{

    public VwConfigNode(int radiogroup, int radioAddress, VWConfig vwConfig) {
        super(radiogroup, radioAddress);
        this.vwConfig=vwConfig;
    }
}
