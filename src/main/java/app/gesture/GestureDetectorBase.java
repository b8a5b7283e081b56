package app.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * A detector that turns MotionEvents into gesture callbacks on its listener, each run only when
 * the config allows it.
 */
public abstract class GestureDetectorBase {
    public final Context context;
    public final GestureConfig config;
    public Object listener;

    public GestureDetectorBase(Context context, GestureConfig config) {
        this.context = context;
        this.config = config;
    }

    public abstract boolean analyzeEvent(MotionEvent event);

    /**
     * A callback runs only with a listener set and the gesture not disabled in the config.
     */
    public boolean canExecute(int gestureType) {
        return listener != null && !config.disabledGestures.contains(gestureType);
    }
}
