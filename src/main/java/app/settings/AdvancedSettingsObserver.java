/*
 * Routes a LiveData change to one of two static handlers on the fragment, chosen by type. Type 0
 * casts the value to a SingleEvent and any other type casts it to a Boolean, so the observed
 * LiveData must carry the matching kind or the cast throws.
 */
package app.settings;

import androidx.lifecycle.Observer;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.vw.VWAdvancedSettingsFragment;

import app.input.SingleEvent;

public class AdvancedSettingsObserver implements Observer {

    public final int type;
    public final VWAdvancedSettingsFragment advancedSettingsFragment;

    public AdvancedSettingsObserver(VWAdvancedSettingsFragment frag, int type) {
        this.type = type;
        advancedSettingsFragment = frag;
    }

    @Override
    public void onChanged(Object event) {
        switch (type) {
            case 0:
                VWAdvancedSettingsFragment.onAdvancedSettingsChanged(advancedSettingsFragment, (SingleEvent) event);
                return;
            default:
                VWAdvancedSettingsFragment.onBooleanChanged(advancedSettingsFragment, (Boolean) event);
                return;
        }
    }
}
