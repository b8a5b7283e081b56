/*
 * Binds rows of a SensorOptionAdapter list. Each item is cast to SensorNodeModel, so the list may
 * hold only SensorNodeModel instances, and VWChannelConfig rows get a status text built from
 * localized strings. Tapping a row's container hands that row's item to the
 * SensorOptionClickListener given to the constructor.
 */
package app.ui.adapter;

import android.content.Context;

import app.sensorlist.SensorOptionAdapter;
import app.sensorlist.SensorOptionClickListener;
import app.sensorlist.SensorViewHolder;
import vwconfig.VWChannelConfig;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.loadsensing.wsapp.models.SensorNodeModel;

import java.util.List;

/**
 * Adapter showing each sensor node's label and, for VW channel items, an on/off status line.
 */
public final class SensorListAdapter extends SensorOptionAdapter {
    @Override
    public final void onBindViewHolder(final SensorViewHolder holder, final int position) {
        final SensorNodeModel itemHolder = (SensorNodeModel) items.get(position);
        binding.tvSensorName.setText(itemHolder.label);
        // Cleared first so that a row which is not a VW channel, or whose status is null, shows no
        // text left over from an earlier bind.
        binding.tvSensorSwitches.setText("");
        if (itemHolder instanceof VWChannelConfig) {
            VWChannelConfig strainHolder = (VWChannelConfig) itemHolder;
            Boolean status = strainHolder.enabled;
            // When enabled is null, the status line is not set, so it stays empty.
            if (status != null) {
                // With enabled true the text reads status, on, sweep and the sweep label, as
                // "<status>: <on>, <sweep>: <label>", and with false it is just "<status>: <off>".
                // sweep must be non-null whenever enabled is true.
                StringBuilder statusBuilder = new StringBuilder(context.getString(R.string.status));
                statusBuilder.append(": ");
                if (status) {
                    statusBuilder.append(context.getString(R.string.on));
                    statusBuilder.append(", ");
                    statusBuilder.append(context.getString(R.string.sweep));
                    statusBuilder.append(": ");
                    statusBuilder.append(strainHolder.sweep.getLabel());
                } else {
                    statusBuilder.append(context.getString(R.string.off));
                }
                binding.tvSensorSwitches.setText(statusBuilder.toString());
            }
        }
        // The listener receives the item bound here, not its position.
        binding.sensorContainer.setOnClickListener(v -> listener.onClick(itemHolder));
    }

    public SensorListAdapter(Context context, List<SensorModel> list, SensorOptionClickListener listener) {
        super(context, list, listener);
    }

    public SensorListAdapter(Context context, List list, SensorOptionClickListener listener, int flags) {
        super(context, list, listener);
    }
}
