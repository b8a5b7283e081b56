package app.ui.adapter;

import android.content.Context;

import app.listeners.IndexedMapper;
import app.sensorlist.ItemClickListener;
import app.sensorlist.SensorBaseAdapter;
import app.sensorlist.SensorViewHolder;
import app.strain.Format;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.loadsensing.wsapp.models.SensorNodeModel;

import java.util.List;

/**
 * Adapter showing each sensor node's label and, for Format items, an on/off status line.
 */
public final class SensorListAdapter extends SensorBaseAdapter {
    @Override
    public final void onBindViewHolder(final SensorViewHolder holder, final int position) {
        // Items must be SensorNodeModel; any other type throws ClassCastException here.
        final SensorNodeModel itemHolder = (SensorNodeModel) items.get(position);
        binding.title.setText(itemHolder.label);
        if (itemHolder instanceof Format) {
            Format strainHolder = (Format) itemHolder;
            Boolean status = strainHolder.enabled;
            // When enabled is null, binding.status is not set, so it keeps whatever text it
            // already had.
            if (status != null) {
                StringBuilder statusBuilder = new StringBuilder(context.getString(R.string.status));
                statusBuilder.append(": ");
                // Built as status, ": ", on, ", ", sweep, ": " and the sweep's short label; sweep
                // must be non-null whenever enabled is true.
                if (status) {
                    statusBuilder.append(context.getString(R.string.on));
                    statusBuilder.append(", ");
                    statusBuilder.append(context.getString(R.string.sweep));
                    statusBuilder.append(": ");
                    statusBuilder.append(strainHolder.sweep.getShortLabel());
                } else {
                    statusBuilder.append(context.getString(R.string.off));
                }
                binding.status.setText(statusBuilder.toString());
            }
        }
        // The listener given to the constructor must be an IndexedMapper, or the click throws
        // ClassCastException.
        binding.button.setOnClickListener(v -> ((IndexedMapper) listener).onClick(itemHolder));
    }

    public SensorListAdapter(Context context, List<SensorModel> list, ItemClickListener listener) {
        super(context, list, listener);
    }

    public SensorListAdapter(Context context, List list, ItemClickListener listener, int flags) {
        super(context, list, listener);
    }
}
