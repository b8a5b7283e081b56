package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivano.loadsensing.wsapp.models.RadioItem;

import java.util.List;

/**
 * Single-choice list of RadioItems: each row (itemLayout: rb_option, tv_option_title,
 * tv_option_subtitle) shows a radio button checked only on selectedPosition. Tapping a row selects
 * it and reports its item's value to the listener. The list is used as given, so items added to it
 * later show once the adapter is notified.
 */
public class RadioGroupAdapter extends SingleChoiceAdapter {

    public final Context context;
    public final List<RadioItem> items;
    public final int itemLayout;
    public final RadioButtonListener listener;
    public RadioGroupAdapter(Context context, List<RadioItem> items, int itemLayout,
            RadioButtonListener listener) {
        this.context = context;
        this.items = items;
        this.itemLayout = itemLayout;
        this.listener = listener;
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(context).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        RadioItem item = items.get(position);
        holder.title.setText(item.title);
        holder.subtitle.setText(item.subtitle);
        holder.subtitle.setVisibility(item.subtitle == null || item.subtitle.isEmpty() ? View.GONE : View.VISIBLE);
        bindChoice(holder, position, clicked -> true, clicked -> listener.onRadioButtonClicked(items.get(clicked).value));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
