/*
 * Repeats a held arrow's step: each run checks the fragment's repeat flags, applies one upper or
 * lower step to the field, and reschedules itself 50 ms later. The chain stops as soon as a run
 * finds both flags false.
 */
package app.ui.listeners;

import android.os.Handler;
import android.widget.EditText;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.inc360alarm.INC360AlarmAxisConfigurationFragment;

import java.util.concurrent.atomic.AtomicReference;

public final class RepeatUpRunnable implements Runnable {

    public final INC360AlarmAxisConfigurationFragment fragment;
    public final EditText editText;
    public final AtomicReference reference;
    public final Handler handler;


    public RepeatUpRunnable(INC360AlarmAxisConfigurationFragment fragment, EditText editText, AtomicReference reference, Handler handler) {
        this.fragment = fragment;
        this.editText = editText;
        this.reference = reference;
        this.handler = handler;
    }

    /**
     * If the arrow is still being hold the method will go onto itself with a delay
     * until the long click is released
     */
    @Override
    public void run() {
        // Upper stepping takes precedence when both flags are true.
        if (fragment.upperRepeating) {
            INC360AlarmAxisConfigurationFragment.repeatUpperStep(fragment, editText, reference);
            // Rescheduling uses a new instance; nothing is posted once both flags are false.
            handler.postDelayed(new RepeatUpRunnable(fragment, editText, reference, handler), 50);
        } else if (fragment.lowerRepeating) {
            INC360AlarmAxisConfigurationFragment.repeatLowerStep(fragment, editText, reference);
            handler.postDelayed(new RepeatUpRunnable(fragment, editText, reference, handler), 50);
        }
    }
}
