package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.RadioItem;

import java.util.List;

/**
 * Single-choice list of RadioItems: each row (itemLayout: rb_option, tv_option_title,
 * tv_option_subtitle) shows a radio button checked only on selectedPosition. Tapping a row selects
 * it and reports its item's value to the listener. The list is used as given, so items added to it
 * later show once the adapter is notified.
 */
public class RadioGroupAdapter extends RecyclerView.Adapter<RadioGroupAdapter.ItemHolder> {

    public final Context context;
    public final List<RadioItem> items;
    public final int itemLayout;
    public final RadioButtonListener listener;
    /**
     * -1 selects nothing.
     */
    public int selectedPosition = -1;

    public RadioGroupAdapter(Context context, List<RadioItem> items, int itemLayout,
            RadioButtonListener listener) {
        this.context = context;
        this.items = items;
        this.itemLayout = itemLayout;
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        RadioItem item = items.get(position);
        holder.title.setText(item.title);
        holder.subtitle.setText(item.subtitle);
        holder.subtitle.setVisibility(item.subtitle == null || item.subtitle.isEmpty() ? View.GONE : View.VISIBLE);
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
            listener.onRadioButtonClicked(items.get(clicked).value);
        };
        holder.itemView.setOnClickListener(select);
        holder.radioButton.setOnClickListener(select);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final CompoundButton radioButton;
        public final TextView title;
        public final TextView subtitle;

        public ItemHolder(View view) {
            super(view);
            radioButton = view.findViewById(R.id.rb_option);
            title = view.findViewById(R.id.tv_option_title);
            subtitle = view.findViewById(R.id.tv_option_subtitle);
        }
    }
}
