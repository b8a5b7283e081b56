package app.sensor.settings;

import message.QueueMessage;

import io.reactivex.rxjava3.functions.Consumer;

import node.NodeConnection;

/**
 * Handles the error of an apply-settings operation on {@link SensorSettingsController} or the
 * response to a queued message on {@link NodeConnection}, selected by {@link #selector}.
 */
public final class SensorSettingsResultConsumer implements Consumer {

    /** Which handler this consumer routes to. */
    public final int selector;
    public final Object owner;
    /**
     * A SensorSettingsError for selector 0, otherwise the QueueMessage passed to enqueueFor.
     */
    public final Object payload;

    public SensorSettingsResultConsumer(Object owner, Object payload, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void accept(Object response) {
        switch (selector) {
            case 0 -> SensorSettingsController.onApplySettingsError((SensorSettingsController) owner, (SensorSettingsError) payload, (Throwable) response);
            // The response is ignored on this branch; only the captured message is passed on.
            default -> NodeConnection.enqueueFor((NodeConnection) owner, (QueueMessage) payload);
        }
    }
}
