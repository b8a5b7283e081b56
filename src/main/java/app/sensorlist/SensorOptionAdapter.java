package app.sensorlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding.ItemSensorOptionBinding;

/**
 * Base of the sensor settings list adapters: one item_sensor_option row per sensor of the node;
 * each node type's adapter fills the row's name and detail text and reports taps to listener.
 */
public abstract class SensorOptionAdapter extends RecyclerView.Adapter<SensorViewHolder> {

    public final Context context;
    public final List items;
    public final SensorOptionClickListener listener;
    public ItemSensorOptionBinding binding;

    /**
     * The list is kept, not copied: the screen refills it and calls notifyDataSetChanged.
     */
    public SensorOptionAdapter(Context context, List items, SensorOptionClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public SensorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = ItemSensorOptionBinding.inflate(LayoutInflater.from(context), parent, false);
        return new SensorViewHolder(binding);
    }

    /**
     * The row being bound becomes binding, so the subclasses' onBindViewHolder fills that row
     * also when RecyclerView reuses one.
     */
    @Override
    public void onBindViewHolder(SensorViewHolder holder, int position, List<Object> payloads) {
        binding = holder.binding;
        onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
