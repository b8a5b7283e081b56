/*
 * Bundles a receiver and a payload with a selector, and on run calls one of several handlers.
 * These cover GNSS settings follow-ups on the controller, a time-set success on the time view
 * model, removing a message from a connection queue, or invoking a node callback. Used as an
 * RxJava completion Action, so each run call makes exactly one handler call.
 */
package app.sensor.settings;

import com.brivano.ls.lib.nodes.BaseNode;
import com.brivano.ls.lib.nodes.gnss.SensorBasePositionConfig;
import com.brivano.ls.lib.nodes.gnss.SensorConfigGnss;
import com.brivano.ls.lib.nodes.gnss.SensorCorrChConfig;
import com.brivano.ls.lib.nodes.gnss.SensorCorrKeysConfig;

import message.QueueMessage;

import io.reactivex.rxjava3.functions.Action;

import java.time.ZonedDateTime;

import callback.BaseNodeCallback;

import node.NodeConnection;

import settime.SetTimeViewModel;

/**
 * Routes no-arg reactive actions to settings, time, connection and node handlers, selected by
 * {@link #selector}.
 */
public final class SensorSettingsDispatchAction implements Action {

    /** Which handler this action routes to. */
    public final int selector;
    /**
     * The owner and payload are stored untyped; their real types must match the selector, and a
     * mismatch appears only when run executes the cast.
     */
    public final Object owner;
    public final Object payload;

    public SensorSettingsDispatchAction(Object owner, Object payload, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Selectors 0 to 3 share a controller owner and differ only in the GNSS config type passed
        // along.
        switch (selector) {
            case 0 -> SensorSettingsController.onCorrKeysSent((SensorSettingsController) owner, (SensorCorrKeysConfig) payload);
            case 1 -> SensorSettingsController.onGeneralConfigSent((SensorSettingsController) owner, (SensorConfigGnss) payload);
            case 2 -> SensorSettingsController.onCorrChConfigSent((SensorSettingsController) owner, (SensorCorrChConfig) payload);
            case 3 -> SensorSettingsController.onBasePositionSent((SensorSettingsController) owner, (SensorBasePositionConfig) payload);
            case 4 -> SetTimeViewModel.onSetTimeSuccess((SetTimeViewModel) owner, (ZonedDateTime) payload);
            case 5 -> ((NodeConnection) owner).removeMsgFromQueue((QueueMessage) payload);
            // Any selector other than 0 to 5 treats the pair as a node and its callback.
            default -> BaseNode.invokeCallback((BaseNode) owner, (BaseNodeCallback) payload);
        }
    }
}
