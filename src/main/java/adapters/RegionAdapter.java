/*
 * Keeps its own list of RegionItems, filled from the constructor and replaced by updateData
 * together with the checked position. Rows of disabled regions are disabled on screen and are also
 * refused by the canPick test given to bindChoice. Picking an enabled row reports its region to
 * the RegionSelectionListener.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivano.loadsensing.wsapp.models.RegionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of radio regions (rows from itemLayout: rb_option, tv_option_title,
 * tv_option_subtitle). Tapping an enabled row selects it and reports its region.
 */
public class RegionAdapter extends SingleChoiceAdapter {

    public final Context context;
    public final List<RegionItem> regions;
    public final int itemLayout;
    public final RegionSelectionListener listener;
    public RegionAdapter(Context context, List<RegionItem> regions, int itemLayout,
            RegionSelectionListener listener) {
        this.context = context;
        // The list is copied, so changes to the caller's list do not change what is shown.
        this.regions = new ArrayList<>(regions);
        this.itemLayout = itemLayout;
        this.listener = listener;
    }

    /**
     * Shows the given regions with the one at selectedPosition checked. Returns whether the list
     * shown changed (other regions, or another order).
     */
    public boolean updateData(List<RegionItem> newRegions, int selectedPosition) {
        // Only the size and the region at each position are compared; titles, subtitles and
        // enabled flags are not. Example: old [A, B] and new [B, A] gives true at i = 0, while new
        // [A, B] with other subtitles gives false.
        boolean changed = newRegions.size() != regions.size();
        for (int i = 0; !changed && i < newRegions.size(); i++) {
            changed = newRegions.get(i).region != regions.get(i).region;
        }
        regions.clear();
        regions.addAll(newRegions);
        // The given position replaces the selection even when the list is unchanged; -1 leaves no
        // row checked.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
        return changed;
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(context).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        RegionItem item = regions.get(position);
        holder.title.setText(item.title);
        holder.subtitle.setText(item.subtitle);
        // Both the button and the whole row are disabled for a region that cannot be picked, and
        // the click check in bindChoice tests enabled again, so such a row can never be picked.
        holder.radioButton.setEnabled(item.enabled);
        holder.itemView.setEnabled(item.enabled);
        bindChoice(holder, position, clicked -> regions.get(clicked).enabled,
                clicked -> listener.onRadioRegionButtonClicked(regions.get(clicked).region));
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }
}
