package com.brivano.loadsensing.wsapp.ui.customviews;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

/**
 * A determinate progress bar that fills up over a given time: start(ms) runs it from empty to
 * full, finish() fills it at once and cancel() empties it.
 */
public class CustomProgressBar extends ProgressBar {

    public ObjectAnimator animator;

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void start(long durationMillis) {
        stopAnimation();
        animator = ObjectAnimator.ofInt(this, "progress", 0, getMax());
        animator.setDuration(durationMillis);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public void finish() {
        stopAnimation();
        setProgress(getMax());
    }

    public void cancel() {
        stopAnimation();
        setProgress(0);
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
