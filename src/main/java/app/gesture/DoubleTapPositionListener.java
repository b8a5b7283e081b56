/*
 * Records where a double tap began, setting the shared target's flag and position on the
 * sequence's down event.
 */
package app.gesture;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Records the most recent double-tap position into a {@link DoubleTapTarget}.
 */
public final class DoubleTapPositionListener extends GestureDetector.SimpleOnGestureListener {

    public final DoubleTapTarget target;

    public DoubleTapPositionListener(DoubleTapTarget target) {
        this.target = target;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        // Move and up events of the same double tap also arrive here but are skipped; all of them
        // are still reported as consumed.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            target.doubleTapped = true;
            target.tapPosition = new PointF(e.getX(), e.getY());
        }
        return true;
    }
}
