package sensorlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivano.ls.lib.nodes.laser.LaserBaseNode;

import adapters.SingleChoiceAdapter;

import java.util.List;

/**
 * Single-choice list: each row (layout with rb_option and tv_option_title) shows an item's label
 * and a radio button checked only on selectedPosition. Tapping a row selects it and tells the
 * listener its item.
 */
public final class RadioListAdapter<T> extends SingleChoiceAdapter {

    public final Context context;
    public final List<T> items;
    public final DataFormatter<T> listener;
    public final int itemLayout;
    public RadioListAdapter(Context context, List<T> items, DataFormatter<T> listener, int itemLayout) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.itemLayout = itemLayout;
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context, since the one passed in may not be set yet.
        return new OptionHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        T item = items.get(position);
        holder.title.setText(item instanceof LaserBaseNode.PointingModeTimes
                ? ((LaserBaseNode.PointingModeTimes) item).getLabel() : String.valueOf(item));
        bindChoice(holder, position, clicked -> true, clicked -> listener.onRadioButtonClicked(items.get(clicked)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
