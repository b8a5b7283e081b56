/*
 * A scroll view whose touch scrolling can be switched off with setEnableScrolling and is on by
 * default. While it is off, the view neither takes touches from its children nor handles touches
 * itself.
 */
package com.brivano.loadsensing.wsapp.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A scroll view whose scrolling can be switched off (the main screen does while it is paused).
 */
public class CustomScrollView extends ScrollView {

    private boolean enableScrolling = true;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableScrolling(boolean enableScrolling) {
        this.enableScrolling = enableScrolling;
    }

    public boolean isEnableScrolling() {
        return enableScrolling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is off, the short circuit skips super and returns false, so every touch
        // reaches the children and taps on them still work.
        return enableScrolling && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false refuses the touch stream, so no drag or fling moves the view; scrollTo
        // is not overridden and still works.
        return enableScrolling && super.onTouchEvent(ev);
    }
}
