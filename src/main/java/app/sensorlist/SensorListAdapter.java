/*
 * RecyclerView adapter that shows a fixed list of TipItem rows, each with a title and a
 * description, through TipItemBinding. The constructor copies the given list, so later changes to
 * the caller's list do not appear here. onCreateViewHolder inflates a binding and hands it to a
 * new holder, and onBindViewHolder fills that holder's binding with the item at the given
 * position.
 */
package app.sensorlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivano.loadsensing.wsapp.models.TipItem;

import java.util.ArrayList;
import java.util.List;

import databinding.TipItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SensorListAdapter extends RecyclerView.Adapter<SensorListViewHolder> {

    public final Context context;
    public final ArrayList items;
    /**
     * Holds only the most recently inflated binding; each onCreateViewHolder call overwrites it,
     * so it is not tied to any particular row.
     */
    public TipItemBinding binding;

    @Override
    public final void onBindViewHolder(SensorListViewHolder holder, int position) {
        Object current = this.items.get(position);
        TipItem item = (TipItem) current;
        holder.binding.titleText.setText(item.title);
        holder.binding.descriptionText.setText(item.description);
    }

    @Override
    public final SensorListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with attachToRoot false leaves attaching the row view to RecyclerView, while
        // the parent's layout params still apply.
        TipItemBinding binding = TipItemBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        this.binding = binding;
        return new SensorListViewHolder(this, binding);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public SensorListAdapter(Context context, List<TipItem> list) {
        this.context = context;
        this.items = new ArrayList<>(list);
    }
}
