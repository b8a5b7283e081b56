package sensorlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.ls.lib.nodes.laser.LaserBaseNode;

import java.util.List;

/**
 * Single-choice list: each row (layout with rb_option and tv_option_title) shows an item's label
 * and a radio button checked only on selectedPosition. Tapping a row selects it and tells the
 * listener its item.
 */
public final class RadioListAdapter<T> extends RecyclerView.Adapter<RadioListAdapter.ItemHolder> {

    public final Context context;
    public final List<T> items;
    public final DataFormatter<T> listener;
    public final int itemLayout;
    /**
     * -1 selects nothing.
     */
    public int selectedPosition = -1;

    public RadioListAdapter(Context context, List<T> items, DataFormatter<T> listener, int itemLayout) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.itemLayout = itemLayout;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context, since the one passed in may not be set yet.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        T item = items.get(position);
        holder.title.setText(item instanceof LaserBaseNode.PointingModeTimes
                ? ((LaserBaseNode.PointingModeTimes) item).getLabel() : String.valueOf(item));
        holder.radioButton.setChecked(position == selectedPosition);
        View.OnClickListener select = v -> {
            int clicked = holder.getBindingAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            int previous = selectedPosition;
            selectedPosition = clicked;
            if (previous >= 0) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(clicked);
            listener.onRadioButtonClicked(items.get(clicked));
        };
        holder.itemView.setOnClickListener(select);
        holder.radioButton.setOnClickListener(select);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final CompoundButton radioButton;
        public final TextView title;

        public ItemHolder(View view) {
            super(view);
            radioButton = view.findViewById(R.id.rb_option);
            title = view.findViewById(R.id.tv_option_title);
        }
    }
}
