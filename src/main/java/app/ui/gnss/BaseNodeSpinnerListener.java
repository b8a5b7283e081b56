/*
 * Reacts to a choice in the base-node spinner of GnssConfigurationFragment. The "Current Config
 * (id)" entry, or any choice while there is no current config, restores the current configuration.
 * Any other entry is parsed as a node id and fetched, and the result goes to GnssResultCallback
 * with index 1. The fragment's suppressSelectionEvent flag skips one such fetch and is reset after
 * every selection.
 */
package app.ui.gnss;

import android.view.View;
import android.widget.AdapterView;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.gnss.GnssConfigurationFragment;

public final class BaseNodeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final GnssConfigurationFragment fragment;

    public BaseNodeSpinnerListener(GnssConfigurationFragment gnssConfigurationFragment) {
        this.fragment = gnssConfigurationFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        String selected = adapterView.getItemAtPosition(position).toString();
        GnssConfigurationFragment fragment = this.fragment;
        // another base node is chosen only when it is not the entry of the current configuration
        boolean isOtherNode;
        if (fragment.currentConfig != null) {
            isOtherNode = !selected.equals("Current Config (" + fragment.currentConfig.getBaseNodeId() + ")");
        } else {
            isOtherNode = false;
        }
        if (!fragment.suppressSelectionEvent && isOtherNode) {
            // Entries other than the current-config one must be plain decimal ids: "7" requests
            // base node 7, while a non-numeric label throws NumberFormatException.
            fragment.nodeViewModel.getBaseNodeByIdJava(Integer.parseInt(selected), new GnssResultCallback(fragment, 1));
        } else if (!isOtherNode) {
            GnssConfigurationFragment.restoreCurrentConfig(fragment);
        }
        fragment.suppressSelectionEvent = false;
    }

    /**
     * Clearing the selection changes nothing, and suppressSelectionEvent keeps its value.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
