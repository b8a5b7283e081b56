package app.gesture;

import android.content.Context;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;

/**
 * The Android-backed {@link GestureDetectorBase} that recognises gestures
 * from real {@code MotionEvent}s.
 *
 * <p>Internally wraps a {@link GestureDetectorCompat} whose
 * listener is a {@link GuardedGestureListener}. The guarded wrapper
 * forwards every gesture callback only after asking
 * {@code canExecute} whether it is currently permitted.</p>
 */
public final class TouchGestureDetector extends GestureDetectorBase {

    /**
     * The Android gesture tracker that this detector delegates to.
     */
    public final GestureDetectorCompat gestureDetector;

    public TouchGestureDetector(Context context, GestureConfig config) {
        super(context, config);

        // The listener handed to the underlying detector is a guarded
        // wrapper so that every callback is filtered by canExecute
        // before the wrapped listener sees it.
        GuardedGestureListener guard = new GuardedGestureListener(this);
        // The guard only stores this reference, so passing this before gestureDetector is assigned
        // runs no callback during construction.
        this.gestureDetector = new GestureDetectorCompat(context, guard, null);
    }

    @Override
    public final boolean analyzeEvent(MotionEvent event) {
        // Returns what the wrapped detector reports. Callbacks denied by canExecute return false
        // and so count as not consumed.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Whether the underlying detector still reacts to long presses.
     */
    public final boolean isLongpressEnabled() {
        return gestureDetector.isLongpressEnabled();
    }

    public final void setIsLongpressEnabled(boolean enabled) {
        gestureDetector.setIsLongpressEnabled(enabled);
    }
}
