package app.sensorlist;

import android.content.Context;

import java.util.List;

/**
 * Builds the sensor settings list adapter of one node type.
 */
public interface SensorOptionAdapterBuilder {
    SensorOptionAdapter create(Context context, List sensorList, SensorOptionClickListener clickListener);
}
