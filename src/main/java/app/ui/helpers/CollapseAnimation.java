/*
 * Animates a view closed by shrinking its layout height toward zero and then hiding it;
 * UiUtils.collapse supplies the view's current height and the duration.
 */
package app.ui.helpers;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class CollapseAnimation extends Animation {
    public final int initialHeight;
    public final View v;

    public CollapseAnimation(View view, int i) {
        this.v = view;
        this.initialHeight = i;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime == 1.0f) {
            this.v.setVisibility(View.GONE);
            return;
        }
        // Height falls linearly with the interpolated time, e.g. 200 - (int)(200 * 0.25) = 150;
        // requestLayout makes the new height take effect on the next layout pass.
        this.v.getLayoutParams().height = this.initialHeight - ((int) (((float) this.initialHeight) * interpolatedTime));
        this.v.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
