/*
 * Shows radio regions in a RecyclerView and nests sub-option buttons under the checked region. Two
 * fields are shared by both click paths: selectedPosition, the checked region, and
 * selectedSubOption, the checked sub-option within it. Each item is a vertical LinearLayout built
 * in code that holds the inflated row and a RadioGroup. Every bind rebuilds the group's buttons,
 * and only for the checked region when hasSubOptions is set and its list is not null. A region tap
 * resets the sub-option to 0 and rebinds every row, while a sub-option tap stores its index and
 * rebinds only that region.
 */
package sensorlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.OptionItem;
import com.brivano.loadsensing.wsapp.models.TextOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Single-choice list of radio regions: each row, inflated from itemLayout, shows a radio button
 * (rb_option) and the region name (tv_option_title). Below the checked region its sub-options (the
 * frequency groups) are listed as radio buttons, the first one checked at first. Tapping a region
 * passes its position and sub-option 0 to onSelected; tapping a sub-option passes the region's
 * position and the sub-option's.
 */
public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.RegionHolder> {

    public final Context context;
    /**
     * This is the caller's list instance, not a copy.
     */
    public final List<OptionItem> regions;
    public final Function2<Integer, Integer, Unit> onSelected;
    public final int itemLayout;
    private int selectedPosition;
    /**
     * This is an index into the checked region's subOptions. It starts at 0 as an int default and
     * goes back to 0 whenever the region changes.
     */
    private int selectedSubOption;

    public RegionAdapter(Context context, List<OptionItem> regions,
                         Function2<Integer, Integer, Unit> onSelected, int selectedPosition, int itemLayout) {
        this.context = context;
        this.regions = regions;
        this.onSelected = onSelected;
        this.selectedPosition = selectedPosition;
        this.itemLayout = itemLayout;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Checks the region at the position, with its first sub-option, and unchecks the others.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // The reset keeps an index chosen in one region from carrying over to another. For
        // example, if sub-option 3 was picked and the next region has only two sub-options, no
        // button would be checked without the reset.
        this.selectedSubOption = 0;
        notifyDataSetChanged();
    }

    @Override
    public RegionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The container is built in code so a RadioGroup can sit under any row layout. It gets
        // RecyclerView.LayoutParams itself because it has no parent to supply them when created.
        LinearLayout itemView = new LinearLayout(context);
        itemView.setOrientation(LinearLayout.VERTICAL);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The row is inflated against itemView with attachToRoot false so it receives LinearLayout
        // params. It is then added explicitly.
        View row = LayoutInflater.from(context).inflate(itemLayout, itemView, false);
        itemView.addView(row);
        RadioGroup subOptions = new RadioGroup(context);
        subOptions.setOrientation(RadioGroup.VERTICAL);
        itemView.addView(subOptions);
        return new RegionHolder(itemView, row, subOptions);
    }

    @Override
    public void onBindViewHolder(RegionHolder holder, int position) {
        OptionItem region = regions.get(position);
        boolean checked = position == selectedPosition;
        holder.title.setText(region.text);
        holder.radioButton.setChecked(checked);
        View.OnClickListener select = v -> {
            int clicked = holder.getBindingAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            // Rebinding every row collapses the old region's sub-options and lists the new
            // region's. The 0 passed to onSelected matches the reset done in setSelectedPosition.
            setSelectedPosition(clicked);
            onSelected.invoke(clicked, 0);
        };
        holder.row.setOnClickListener(select);
        holder.radioButton.setOnClickListener(select);

        // Holders are recycled, so the group is emptied on each bind; otherwise buttons from
        // earlier binds would pile up.
        holder.subOptions.removeAllViews();
        if (checked && region.hasSubOptions && region.subOptions != null) {
            List<TextOption> subOptions = region.subOptions;
            for (int i = 0; i < subOptions.size(); i++) {
                RadioButton subOption = new RadioButton(context);
                subOption.setText(subOptions.get(i).text);
                subOption.setChecked(i == selectedSubOption);
                final int subPosition = i;
                subOption.setOnClickListener(v -> {
                    // The region's position is read at tap time, because the captured position may
                    // be stale after rows move.
                    int regionPosition = holder.getBindingAdapterPosition();
                    if (regionPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The index is stored before the row is redrawn, so the rebind checks the
                    // tapped button. Only this row needs redrawing, because no other region shows
                    // sub-options.
                    selectedSubOption = subPosition;
                    onSelected.invoke(regionPosition, subPosition);
                    notifyItemChanged(regionPosition);
                });
                holder.subOptions.addView(subOption);
            }
            holder.subOptions.setVisibility(View.VISIBLE);
        } else {
            // Rows that are unchecked, or that have no sub-options, collapse the group so it takes
            // no space.
            holder.subOptions.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    public static class RegionHolder extends RecyclerView.ViewHolder {
        public final View row;
        public final CompoundButton radioButton;
        public final TextView title;
        public final RadioGroup subOptions;

        public RegionHolder(View itemView, View row, RadioGroup subOptions) {
            super(itemView);
            this.row = row;
            this.radioButton = row.findViewById(R.id.rb_option);
            this.title = row.findViewById(R.id.tv_option_title);
            this.subOptions = subOptions;
        }
    }
}
