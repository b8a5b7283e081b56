package app.gesture;

import android.view.GestureDetector;

/**
 * Gesture callbacks combining the framework's {@code OnGestureListener} and
 * {@code OnDoubleTapListener} in one type.
 */
public interface GestureEventListener
        extends GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
}
