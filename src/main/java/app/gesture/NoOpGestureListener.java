/*
 * Base gesture listener that ignores every event; subclasses override the non-final callbacks they
 * need.
 */
package app.gesture;

import android.view.MotionEvent;

/**
 * Default no-op {@link GestureEventListener}. All callbacks return the
 * same "not consumed" values as the framework's corresponding
 * {@code SimpleOnGestureListener} defaults.
 */
public class NoOpGestureListener implements GestureEventListener {

    @Override public boolean onDown(MotionEvent e) { return false; }

    /**
     * onScroll, onShowPress and onDoubleTap are final, so a subclass cannot react to scrolls,
     * show-press or double taps through them. It can still see double-tap sequences through
     * onDoubleTapEvent.
     */
    @Override
    public final boolean onScroll(MotionEvent e1,
                                  MotionEvent e2,
                                  float distanceX,
                                  float distanceY) { return false; }

    @Override public void onLongPress(MotionEvent e) { }

    @Override public boolean onSingleTapUp(MotionEvent e) { return false; }

    @Override
    public boolean onFling(MotionEvent e1,
                           MotionEvent e2,
                           float velocityX,
                           float velocityY) { return false; }

    @Override public final void onShowPress(MotionEvent e) { }

    @Override public final boolean onDoubleTap(MotionEvent e) { return false; }

    @Override public boolean onDoubleTapEvent(MotionEvent e) { return false; }

    @Override public boolean onSingleTapConfirmed(MotionEvent e) { return false; }
}
