package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.RegionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of radio regions (rows from itemLayout: rb_option, tv_option_title,
 * tv_option_subtitle). Tapping an enabled row selects it and reports its region.
 */
public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.RegionHolder> {

    public final Context context;
    public final List<RegionItem> regions;
    public final int itemLayout;
    public final RegionSelectionListener listener;
    /**
     * -1 selects nothing.
     */
    public int selectedPosition = -1;

    public RegionAdapter(Context context, List<RegionItem> regions, int itemLayout,
            RegionSelectionListener listener) {
        this.context = context;
        this.regions = new ArrayList<>(regions);
        this.itemLayout = itemLayout;
        this.listener = listener;
    }

    /**
     * Shows the given regions with the one at selectedPosition checked. Returns whether the list
     * shown changed (other regions, or another order).
     */
    public boolean updateData(List<RegionItem> newRegions, int selectedPosition) {
        boolean changed = newRegions.size() != regions.size();
        for (int i = 0; !changed && i < newRegions.size(); i++) {
            changed = newRegions.get(i).region != regions.get(i).region;
        }
        regions.clear();
        regions.addAll(newRegions);
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
        return changed;
    }

    @Override
    public RegionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RegionHolder(LayoutInflater.from(context).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(RegionHolder holder, int position) {
        RegionItem item = regions.get(position);
        holder.title.setText(item.title);
        holder.subtitle.setText(item.subtitle);
        holder.radioButton.setChecked(position == selectedPosition);
        holder.radioButton.setEnabled(item.enabled);
        holder.itemView.setEnabled(item.enabled);
        View.OnClickListener select = v -> {
            int clicked = holder.getBindingAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION || !regions.get(clicked).enabled) {
                return;
            }
            int previous = selectedPosition;
            selectedPosition = clicked;
            if (previous >= 0) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(clicked);
            listener.onRadioRegionButtonClicked(regions.get(clicked).region);
        };
        holder.itemView.setOnClickListener(select);
        holder.radioButton.setOnClickListener(select);
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    public static class RegionHolder extends RecyclerView.ViewHolder {
        public final CompoundButton radioButton;
        public final TextView title;
        public final TextView subtitle;

        public RegionHolder(View view) {
            super(view);
            radioButton = view.findViewById(R.id.rb_option);
            title = view.findViewById(R.id.tv_option_title);
            subtitle = view.findViewById(R.id.tv_option_subtitle);
        }
    }
}
