package app.sensorlist;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemSensorOptionBinding;

/**
 * Holds one row (item_sensor_option) of the sensor settings list.
 */
public final class SensorViewHolder extends RecyclerView.ViewHolder {

    public final ItemSensorOptionBinding binding;

    public SensorViewHolder(ItemSensorOptionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
