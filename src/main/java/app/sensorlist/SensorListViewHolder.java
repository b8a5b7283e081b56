/*
 * Keeps a tip row's generated binding and its adapter, and hands the binding's root view to
 * RecyclerView as the row's view.
 */
package app.sensorlist;

import androidx.recyclerview.widget.RecyclerView;

import databinding.TipItemBinding;

/**
 * Holds one tip row of SensorListAdapter.
 */
public final class SensorListViewHolder extends RecyclerView.ViewHolder {

    public final SensorListAdapter adapter;
    public final TipItemBinding binding;

    public SensorListViewHolder(SensorListAdapter adapter, TipItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
