package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.SamplingRateItem;

import java.util.List;

/**
 * Single-choice list of reporting periods (rows from itemLayout: rb_option, tv_option_title).
 * Periods shorter than the minimum set by setMinimumSamplingRateItems are dimmed and cannot be
 * picked. Picking one reports its seconds.
 */
public class SamplingRateAdapter extends RecyclerView.Adapter<SamplingRateAdapter.RateHolder> {

    public static final float ALPHA_AVAILABLE = 1.0f;
    public static final float ALPHA_UNAVAILABLE = 0.4f;

    public final Context context;
    public final List<SamplingRateItem> items;
    public final int itemLayout;
    public final RadioButtonListener listener;
    /**
     * -1 selects nothing.
     */
    public int selectedPosition = -1;
    public int minimumSamplingRate = 0;

    public SamplingRateAdapter(Context context, List<SamplingRateItem> items, int itemLayout,
            RadioButtonListener listener) {
        this.context = context;
        this.items = items;
        this.itemLayout = itemLayout;
        this.listener = listener;
    }

    /**
     * Dims the periods shorter than the given seconds, which can then not be picked.
     */
    public void setMinimumSamplingRateItems(int minimumSeconds) {
        minimumSamplingRate = minimumSeconds;
        for (SamplingRateItem item : items) {
            item.alpha = item.seconds < minimumSeconds ? ALPHA_UNAVAILABLE : ALPHA_AVAILABLE;
        }
        notifyDataSetChanged();
    }

    @Override
    public RateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RateHolder(LayoutInflater.from(context).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(RateHolder holder, int position) {
        SamplingRateItem item = items.get(position);
        boolean available = item.seconds >= minimumSamplingRate;
        holder.title.setText(item.label);
        holder.itemView.setAlpha(item.alpha);
        holder.radioButton.setEnabled(available);
        holder.radioButton.setChecked(position == selectedPosition);
        View.OnClickListener select = v -> {
            int clicked = holder.getBindingAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION || items.get(clicked).seconds < minimumSamplingRate) {
                return;
            }
            int previous = selectedPosition;
            selectedPosition = clicked;
            if (previous >= 0) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(clicked);
            listener.onRadioButtonClicked(items.get(clicked).seconds);
        };
        holder.itemView.setOnClickListener(select);
        holder.radioButton.setOnClickListener(select);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RateHolder extends RecyclerView.ViewHolder {
        public final CompoundButton radioButton;
        public final TextView title;

        public RateHolder(View view) {
            super(view);
            radioButton = view.findViewById(R.id.rb_option);
            title = view.findViewById(R.id.tv_option_title);
        }
    }
}
