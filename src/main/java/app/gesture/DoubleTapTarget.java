package app.gesture;

import android.graphics.PointF;

/**
 * Where the last double tap landed, as recorded by DoubleTapPositionListener.
 */
public class DoubleTapTarget {
    public boolean doubleTapped;
    public PointF tapPosition;
}
