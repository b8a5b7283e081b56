/*
 * Gates each gesture callback from the wrapped Android detector. It asks the owning
 * TouchGestureDetector's canExecute with an index fixed for that callback, and only on true casts
 * the detector's listener to GestureEventListener and forwards the event. The nine callbacks use
 * nine different indices. When the gate is closed, boolean callbacks report false (not consumed)
 * and void callbacks do nothing, so the listener never sees the event.
 */
package app.gesture;

import android.view.MotionEvent;

/**
 * Forwards gesture callbacks to the listener of a {@link TouchGestureDetector}, but only after
 * asking the detector whether the corresponding callback may execute.
 */
public final class GuardedGestureListener implements GestureEventListener {

    public final TouchGestureDetector detector;

    public GuardedGestureListener(TouchGestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // The && short-circuits, so the cast and the listener call happen only after canExecute
        // returns true. The listener therefore has to be a GestureEventListener only when a gate
        // opens.
        return detector.canExecute(9)
                && ((GestureEventListener) detector.listener).onDown(e);
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        return detector.canExecute(0)
                && ((GestureEventListener) detector.listener).onScroll(e1, e2, dx, dy);
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        // Void callbacks have no result to report, so a closed gate simply drops the event.
        if (detector.canExecute(6)) {
            ((GestureEventListener) detector.listener).onLongPress(e);
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return detector.canExecute(5)
                && ((GestureEventListener) detector.listener).onSingleTapUp(e);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
        return detector.canExecute(7)
                && ((GestureEventListener) detector.listener).onFling(e1, e2, vx, vy);
    }

    @Override
    public final void onShowPress(MotionEvent e) {
        if (detector.canExecute(8)) {
            ((GestureEventListener) detector.listener).onShowPress(e);
        }
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        return detector.canExecute(11)
                && ((GestureEventListener) detector.listener).onDoubleTapEvent(e);
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        return detector.canExecute(10)
                && ((GestureEventListener) detector.listener).onDoubleTap(e);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        return detector.canExecute(12)
                && ((GestureEventListener) detector.listener).onSingleTapConfirmed(e);
    }
}
