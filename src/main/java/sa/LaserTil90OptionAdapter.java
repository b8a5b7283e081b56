package sa;

import android.content.Context;

import com.brivano.loadsensing.wsapp.dataharvest.R;

import java.util.List;

import app.sensorlist.SensorOptionAdapter;
import app.sensorlist.SensorOptionClickListener;
import app.sensorlist.SensorViewHolder;
import laserconfig.LaserTil90eSensorConfig;

/**
 * Sensor settings list of a laser TIL90 node: one row per sensor (laser, tilt) with its on/off
 * status. (Guess: the row's detail text is the status line the other adapters show.)
 */
public final class LaserTil90OptionAdapter extends SensorOptionAdapter {

    /**
     * The trailing int is ignored.
     */
    public LaserTil90OptionAdapter(Context context, List items, SensorOptionClickListener listener, int i) {
        super(context, items, listener);
    }

    @Override
    public void onBindViewHolder(SensorViewHolder holder, int position) {
        LaserTil90eSensorConfig sensor = (LaserTil90eSensorConfig) items.get(position);
        binding.tvSensorName.setText(sensor.label);
        binding.tvSensorSwitches.setText(context.getString(R.string.status) + ": "
                + context.getString(Boolean.TRUE.equals(sensor.enabled) ? R.string.on : R.string.off));
        binding.sensorContainer.setOnClickListener(v -> listener.onClick(sensor));
    }
}
