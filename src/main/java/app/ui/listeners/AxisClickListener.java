/*
 * One click-listener class serves four arrow buttons. variant selects which static fragment
 * handler receives the click, together with the edit field and reference captured at construction.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.inc360alarm.INC360AlarmAxisConfigurationFragment;

import java.util.concurrent.atomic.AtomicReference;

public final class AxisClickListener implements View.OnClickListener {

    /**
     * 0, 1 and 2 select the first three handlers; any other value goes to the fourth.
     */
    public final int variant;
    public final INC360AlarmAxisConfigurationFragment fragment;
    public final EditText editText;
    /**
     * Passed through to the handler untouched; this listener never reads it.
     */
    public final AtomicReference reference;

    public AxisClickListener(INC360AlarmAxisConfigurationFragment fragment, EditText editText, AtomicReference reference, int i) {
        this.variant = i;
        this.fragment = fragment;
        this.editText = editText;
        this.reference = reference;
    }

    @Override
    public void onClick(View view) {
        switch (this.variant) {
            case 0:
                INC360AlarmAxisConfigurationFragment.onFirstArrowClick(this.fragment, this.editText, this.reference, view);
                break;
            case 1:
                INC360AlarmAxisConfigurationFragment.onSecondArrowClick(this.fragment, this.editText, this.reference, view);
                break;
            case 2:
                INC360AlarmAxisConfigurationFragment.onThirdArrowClick(this.fragment, this.editText, this.reference, view);
                break;
            default:
                INC360AlarmAxisConfigurationFragment.onFourthArrowClick(this.fragment, this.editText, this.reference, view);
                break;
        }
    }
}
