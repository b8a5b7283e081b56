package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivano.loadsensing.wsapp.models.SamplingRateItem;

import java.util.List;

/**
 * Single-choice list of reporting periods (rows from itemLayout: rb_option, tv_option_title).
 * Periods shorter than the minimum set by setMinimumSamplingRateItems are dimmed and cannot be
 * picked. Picking one reports its seconds.
 */
public class SamplingRateAdapter extends SingleChoiceAdapter {

    public static final float ALPHA_AVAILABLE = 1.0f;
    public static final float ALPHA_UNAVAILABLE = 0.4f;

    public final Context context;
    public final List<SamplingRateItem> items;
    public final int itemLayout;
    public final RadioButtonListener listener;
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
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(context).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        SamplingRateItem item = items.get(position);
        boolean available = item.seconds >= minimumSamplingRate;
        holder.title.setText(item.label);
        holder.itemView.setAlpha(item.alpha);
        holder.radioButton.setEnabled(available);
        bindChoice(holder, position, clicked -> items.get(clicked).seconds >= minimumSamplingRate,
                clicked -> listener.onRadioButtonClicked(items.get(clicked).seconds));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
