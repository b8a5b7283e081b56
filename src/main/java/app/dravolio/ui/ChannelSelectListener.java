/*
 * Item-click listener for two fragment lists whose handlers also need the item list behind the
 * list. The kind given at construction picks the handler, and each click passes on the fragment,
 * that item list and the click arguments.
 */
package app.dravolio.ui;

import android.view.View;
import android.widget.AdapterView;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.analog.AnalogChannelConfigurationFragment;

import java.util.List;

public final class ChannelSelectListener implements AdapterView.OnItemClickListener {
    /**
     * Kind 0 routes to the warmup unit handler, and every other value routes to the input type
     * handler.
     */
    public final int $kind;
    public final AnalogChannelConfigurationFragment fragment;
    /**
     * The constructor stores the caller's list reference without copying it, so the handlers see
     * any later changes to that list.
     */
    public final List items;

    public ChannelSelectListener(AnalogChannelConfigurationFragment analogChannelConfigurationFragment, List list, int i) {
        this.$kind = i;
        this.fragment = analogChannelConfigurationFragment;
        this.items = list;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.$kind) {
            case 0:
                AnalogChannelConfigurationFragment.onWarmupUnitItemSelected(this.fragment, this.items, adapterView, view, i, j);
                return;
            default:
                AnalogChannelConfigurationFragment.onInputTypeItemSelected(this.fragment, this.items, adapterView, view, i, j);
                return;
        }
    }
}
