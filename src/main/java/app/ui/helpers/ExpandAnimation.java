/*
 * Grows a view's layout height from zero toward a measured target, then switches it to -2
 * (WRAP_CONTENT) on the last frame; UiUtils.expand measures the target, sets the duration and
 * starts it.
 */
package app.ui.helpers;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ExpandAnimation extends Animation {
    public final int targetHeight;
    public final View v;

    public ExpandAnimation(View view, int i) {
        this.v = view;
        this.targetHeight = i;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        this.v.getLayoutParams().height = interpolatedTime == 1.0f ? -2 : (int) (this.targetHeight * interpolatedTime);
        this.v.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
