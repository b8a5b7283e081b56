/*
 * Grows a view's layout height from zero to a measured target over the animation and, on the last
 * frame, smoothly scrolls a NestedScrollView to a given position; UiUtils.expandAndScroll measures
 * the target, sets the duration and starts it.
 */
package app.ui.helpers;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.core.widget.NestedScrollView;

public final class ExpandAndScrollAnimation extends Animation {
    public final NestedScrollView scrollView;
    public final int scrollX;
    public final int scrollY;
    public final int targetHeight;
    public final View v;

    public ExpandAndScrollAnimation(View view, int i, NestedScrollView i2, int i3, int i4) {
        this.v = view;
        this.targetHeight = i;
        this.scrollView = i2;
        this.scrollX = i3;
        this.scrollY = i4;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        // Before the end the height is targetHeight times the interpolated time; at the end it
        // becomes -2 (WRAP_CONTENT), so the view can follow later changes in its content.
        this.v.getLayoutParams().height = interpolatedTime == 1.0f ? -2 : (int) (((float) this.targetHeight) * interpolatedTime);
        this.v.requestLayout();
        if (interpolatedTime == 1.0f) {
            final NestedScrollView nestedScrollView = this.scrollView;
            final int i = this.scrollX;
            final int i2 = this.scrollY;
            // Posting runs the scroll after the layout pass just requested, when the scroll view's
            // content already includes the full height.
            nestedScrollView.post(new Runnable(){
                @Override
                public void run() {
                    nestedScrollView.smoothScrollTo(i, i2);
                }
            });
        }
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
