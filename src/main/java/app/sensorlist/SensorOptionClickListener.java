package app.sensorlist;

import com.brivano.loadsensing.wsapp.models.SensorNodeModel;

/**
 * Told which sensor of the sensor settings list was tapped.
 */
public interface SensorOptionClickListener {
    void onClick(SensorNodeModel item);
}
