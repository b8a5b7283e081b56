/*
 * Supplies the flatMap functions for GnssNode, choosing by step: step 0 turns a sensor config into
 * the node's stored reading timeout, and every other step checks that a node reply carries an OK
 * result code.
 */
package com.brivano.ls.lib.nodes.gnss;

import io.reactivex.rxjava3.functions.Function;

import app.meldador.NodeMessage;
import app.meldador.ResultCode;

public final class GnssNodeMapper implements Function {

    public final int step;
    public final GnssNode node;

    public GnssNodeMapper(GnssNode node, int step) {
        this.step = step;
        this.node = node;
    }

    @Override
    public final Object apply(Object o) {

        switch (this.step) {
            case 0:
                return GnssNode.maxSecondsTakeReadingMaybe(this.node, (SensorConfigGnss) o);
            case 1: {
                NodeMessage response = (NodeMessage) o;
                return this.node.isResponseMessageWithCodeCompletable(response, ResultCode.OK);
            }
            case 2: {
                NodeMessage response = (NodeMessage) o;
                return this.node.isResponseMessageWithCodeCompletable(response, ResultCode.OK);
            }
            case 3: {
                NodeMessage response = (NodeMessage) o;
                return this.node.isResponseMessageWithCodeCompletable(response, ResultCode.OK);
            }
            // Steps 1 to 3 and this default branch run the same check, so the step only marks
            // which send method created the mapper. Step 4 and any unlisted value end here.
            default: {
                NodeMessage response = (NodeMessage) o;
                return this.node.isResponseMessageWithCodeCompletable(response, ResultCode.OK);
            }
        }
    }
}
