/*
 * One item-click listener serves three lists of the analog channel fragment. The kind fixed at
 * construction picks which static fragment handler gets each click, and the handler receives the
 * fragment plus the unchanged click arguments.
 */
package app.dravolio.ui;

import android.view.View;
import android.widget.AdapterView;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.analog.AnalogChannelConfigurationFragment;

public final class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Kind 0 routes to the output power handler and 1 to the sensor type handler. Every other
     * value, negative ones included, routes to the number-of-sensors handler.
     */
    public final int $kind;
    public final AnalogChannelConfigurationFragment fragment;

    public ChannelItemClickListener(AnalogChannelConfigurationFragment analogChannelConfigurationFragment, int i) {
        this.$kind = i;
        this.fragment = analogChannelConfigurationFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.$kind) {
            case 0:
                AnalogChannelConfigurationFragment.onOutputPowerItemSelected(this.fragment, adapterView, view, i, j);
                return;
            case 1:
                AnalogChannelConfigurationFragment.onSensorTypeItemSelected(this.fragment, adapterView, view, i, j);
                return;
            default:
                AnalogChannelConfigurationFragment.onNumSensorsItemSelected(this.fragment, adapterView, view, i, j);
                return;
        }
    }
}
