/*
 * Drives press-and-hold stepping. Each run applies one upper or lower step to the field through
 * the fragment, as its flags say, then posts a fresh instance 50 ms later. The flags are read on
 * every tick, so clearing both upperRepeating and lowerRepeating ends the chain within one delay.
 */
package app.ui.listeners;

import android.os.Handler;
import android.widget.EditText;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.inc360alarm.INC360AlarmAxisConfigurationFragment;

import java.util.concurrent.atomic.AtomicReference;

public final class RepeatDownRunnable implements Runnable {
    public final INC360AlarmAxisConfigurationFragment fragment;
    public final EditText editText;
    public final AtomicReference reference;
    public final Handler handler;


    public RepeatDownRunnable(INC360AlarmAxisConfigurationFragment fragment, EditText editText, AtomicReference reference, Handler handler) {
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
        // upperRepeating is checked first, so it wins when both flags are set.
        if (fragment.upperRepeating) {
            INC360AlarmAxisConfigurationFragment.repeatUpperStep(fragment, editText, reference);
            // Each tick posts a new instance with the same fields; a 50 ms delay gives about 20
            // steps a second.
            handler.postDelayed(new RepeatDownRunnable(fragment, editText, reference, handler), 50);
        } else if (fragment.lowerRepeating) {
            INC360AlarmAxisConfigurationFragment.repeatLowerStep(fragment, editText, reference);
            handler.postDelayed(new RepeatDownRunnable(fragment, editText, reference, handler), 50);
        }
    }
}
