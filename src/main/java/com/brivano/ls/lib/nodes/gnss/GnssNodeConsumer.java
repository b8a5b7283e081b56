/*
 * Routes reactive doOnError and doOnSuccess callbacks to GnssNode's static bridges, choosing the
 * target by the step fixed at construction. Even steps 0, 2, 4 and 6 handle errors, and odd steps
 * handle mapped configs.
 */
package com.brivano.ls.lib.nodes.gnss;

import io.reactivex.rxjava3.functions.Consumer;

public final class GnssNodeConsumer implements Consumer {

    public final int step;
    public final GnssNode node;

    public GnssNodeConsumer(GnssNode node, int step) {
        this.step = step;
        this.node = node;
    }

    @Override
    public final void accept(Object o) {

        switch (this.step) {
            case 0:
                GnssNode.onCorrChConfigError(this.node, ((Throwable) o));
                break;
            case 1:
                GnssNode.onCorrChConfigMapped(this.node, ((SensorCorrChConfig) o));
                break;
            case 2:
                GnssNode.onBasePositionConfigError(this.node, ((Throwable) o));
                break;
            case 3:
                GnssNode.onBasePositionConfigMapped(this.node, ((SensorBasePositionConfig) o));
                break;
            case 4:
                GnssNode.onSensorConfigError(this.node, ((Throwable) o));
                break;
            case 5:
                GnssNode.onSensorConfigMapped(this.node, ((SensorConfigGnss) o));
                break;
            case 6:
                GnssNode.onCorrKeysConfigError(this.node, ((Throwable) o));
                break;
            // Step 7 and any unlisted value land here, so an unexpected step casts its argument to
            // SensorCorrKeysConfig and throws ClassCastException if it is anything else.
            default:
                GnssNode.onCorrKeysConfigMapped(this.node, ((SensorCorrKeysConfig) o));
        }

    }

}
