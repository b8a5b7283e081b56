package qa;

import android.content.Context;

import com.brivano.loadsensing.wsapp.dataharvest.R;

import java.util.List;

import app.sensorlist.SensorOptionAdapter;
import app.sensorlist.SensorOptionClickListener;
import app.sensorlist.SensorViewHolder;
import welrira.GnssConfigurationModel;

/**
 * Sensor settings list of a GNSS node: one row per GNSS configuration with its on/off status.
 * (Guess: the row's detail text is the status line the other adapters show.)
 */
public final class GnssOptionAdapter extends SensorOptionAdapter {

    /**
     * The trailing int is ignored.
     */
    public GnssOptionAdapter(Context context, List items, SensorOptionClickListener listener, int i) {
        super(context, items, listener);
    }

    @Override
    public void onBindViewHolder(SensorViewHolder holder, int position) {
        GnssConfigurationModel config = (GnssConfigurationModel) items.get(position);
        binding.tvSensorName.setText(config.label);
        binding.tvSensorSwitches.setText(context.getString(R.string.status) + ": "
                + context.getString(Boolean.TRUE.equals(config.enabled) ? R.string.on : R.string.off));
        binding.sensorContainer.setOnClickListener(v -> listener.onClick(config));
    }
}
