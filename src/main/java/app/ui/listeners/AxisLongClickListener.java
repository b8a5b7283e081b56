/*
 * Sends a long press on one of four arrow buttons to the matching static fragment handler. It
 * passes along the Handler, edit field and reference captured at construction and returns the
 * handler's answer unchanged.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.inc360alarm.INC360AlarmAxisConfigurationFragment;

import java.util.concurrent.atomic.AtomicReference;

public final class AxisLongClickListener implements View.OnLongClickListener {

    /**
     * Any value other than 0, 1 or 2 routes to the fourth handler.
     */
    public final int variant;
    public final INC360AlarmAxisConfigurationFragment fragment;
    /**
     * Only handed on; this class posts nothing itself.
     */
    public final Handler handler;
    public final EditText editText;
    public final AtomicReference reference;

    public AxisLongClickListener(INC360AlarmAxisConfigurationFragment fragment, Handler handler, EditText editText, AtomicReference reference, int i) {
        this.variant = i;
        this.fragment = fragment;
        this.handler = handler;
        this.editText = editText;
        this.reference = reference;
    }

    @Override
    public boolean onLongClick(View view) {
        boolean onLongClick;
        switch (this.variant) {
            case 0:
                onLongClick = INC360AlarmAxisConfigurationFragment.onFirstArrowLongClick(this.fragment, this.handler, this.editText, this.reference, view);
                break;
            case 1:
                onLongClick = INC360AlarmAxisConfigurationFragment.onSecondArrowLongClick(this.fragment, this.handler, this.editText, this.reference, view);
                break;
            case 2:
                onLongClick = INC360AlarmAxisConfigurationFragment.onThirdArrowLongClick(this.fragment, this.handler, this.editText, this.reference, view);
                break;
            default:
                onLongClick = INC360AlarmAxisConfigurationFragment.onFourthArrowLongClick(this.fragment, this.handler, this.editText, this.reference, view);
                break;
        }
        // True tells Android the long press was consumed, so no ordinary click fires on release.
        return onLongClick;
    }
}
