/*
 * Shows base node ids in a RecyclerView with one selected position kept in the adapter. The
 * adapter keeps its own copy of the options. Binding checks the radio only on the row whose
 * position equals selectedPosition. A tap on a row or its radio stores the tapped position,
 * rebinds every row, then invokes onSelected with it. updateData swaps the options but leaves
 * selectedPosition as it is, so a stored position past the new list end checks no row.
 */
package sensorlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.TextOption;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-choice list of base node ids: each row, inflated from itemLayout, shows a radio button
 * (rb_option) and the id (tv_option_title). Tapping a row checks it alone and passes its position
 * to onSelected.
 */
public class BaseNodeIdAdapter extends RecyclerView.Adapter<BaseNodeIdAdapter.OptionHolder> {

    public final Context context;
    /**
     * The constructor copies into this list, so later changes to the caller's list do not change
     * the rows until updateData is called.
     */
    public final List<TextOption> options = new ArrayList<>();
    public final Function1<Integer, Unit> onSelected;
    public final int itemLayout;
    /**
     * Any value matching no row, such as -1, leaves every radio unchecked, because
     * onBindViewHolder only compares positions.
     */
    private int selectedPosition;

    public BaseNodeIdAdapter(Context context, List<TextOption> options,
                             Function1<Integer, Unit> onSelected, int selectedPosition, int itemLayout) {
        this.context = context;
        this.options.addAll(options);
        this.onSelected = onSelected;
        this.selectedPosition = selectedPosition;
        this.itemLayout = itemLayout;
    }

    /**
     * Replaces the ids shown.
     */
    public void updateData(List<TextOption> newOptions) {
        // Clearing and refilling keeps the one list instance that the final field refers to.
        options.clear();
        options.addAll(newOptions);
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Checks the row at the position and unchecks the others.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Every row is rebound so the previously checked radio gets unchecked; notifying only the
        // new position would leave two rows checked.
        notifyDataSetChanged();
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(context).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        holder.title.setText(options.get(position).text);
        holder.radioButton.setChecked(position == selectedPosition);
        View.OnClickListener select = v -> {
            // The position is read at tap time, not taken from the bind, because rows may have
            // moved since they were bound.
            int clicked = holder.getBindingAdapterPosition();
            // RecyclerView reports NO_POSITION while the holder's data is changing; without this
            // check the tap would select -1.
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            // The selection is stored before the callback, so a callback that reads
            // getSelectedPosition sees the tapped row.
            setSelectedPosition(clicked);
            onSelected.invoke(clicked);
        };
        holder.itemView.setOnClickListener(select);
        // The radio gets the same listener because it takes its own clicks, which would not reach
        // the row's listener.
        holder.radioButton.setOnClickListener(select);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public static class OptionHolder extends RecyclerView.ViewHolder {
        public final CompoundButton radioButton;
        public final TextView title;

        public OptionHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.rb_option);
            title = itemView.findViewById(R.id.tv_option_title);
        }
    }
}
