/*
 * Routes raw touch events on four arrow buttons to per-arrow static fragment handlers chosen by
 * variant, and returns their result.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.inc360alarm.INC360AlarmAxisConfigurationFragment;

public final class AxisTouchListener implements View.OnTouchListener {

    /**
     * 0, 1 and 2 pick the first three handlers; every other value picks the fourth.
     */
    public final int variant;
    public final INC360AlarmAxisConfigurationFragment fragment;

    public AxisTouchListener(INC360AlarmAxisConfigurationFragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean onTouch;
        switch (this.variant) {
            case 0:
                onTouch = INC360AlarmAxisConfigurationFragment.onFirstArrowTouch(this.fragment, view, motionEvent);
                break;
            case 1:
                onTouch = INC360AlarmAxisConfigurationFragment.onSecondArrowTouch(this.fragment, view, motionEvent);
                break;
            case 2:
                onTouch = INC360AlarmAxisConfigurationFragment.onThirdArrowTouch(this.fragment, view, motionEvent);
                break;
            default:
                onTouch = INC360AlarmAxisConfigurationFragment.onFourthArrowTouch(this.fragment, view, motionEvent);
                break;
        }
        // Returning true consumes the event, so the view's own click and long-click detection
        // never sees it.
        return onTouch;
    }
}
