package app.ui.gnss;

import android.view.View;
import android.widget.AdapterView;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.gnss.GnssConfigurationFragment;

public final class IntSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final GnssConfigurationFragment fragment;

    public IntSpinnerListener(GnssConfigurationFragment gnssConfigurationFragment) {
        this.fragment = gnssConfigurationFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Spinner items must be Integer; a null item throws NullPointerException on unboxing.
        int intValue = (Integer) adapterView.getItemAtPosition(position);
        // (Guess: the fragment's int this spinner sets is sampleOffset, which obtainCurrentDataToPass
        // passes on as the warm-up.)
        this.fragment.sampleOffset = intValue;
    }

    /**
     * Clearing the selection leaves sampleOffset at its last value.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
