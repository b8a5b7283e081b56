package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;

import java.util.List;

import readings.ChannelReading;
import readings.LabeledValue;

/**
 * One column per calibration axis: the axis name (layoutAxis, tv_calibration_axis) over one row
 * per coefficient (layoutCoef, tv_coefficient_name and tv_coefficient_value) added to it. The
 * list passed in is used as is, so refilling it and setting the adapter again shows the new items.
 */
public final class CalibrationAdapter extends RecyclerView.Adapter<CalibrationAdapter.AxisHolder> {

    public final Context context;
    public final List<ChannelReading> items;
    public final int layoutAxis;
    public final int layoutCoef;

    public CalibrationAdapter(Context context, List<ChannelReading> items, int layoutAxis, int layoutCoef) {
        this.context = context;
        this.items = items;
        this.layoutAxis = layoutAxis;
        this.layoutCoef = layoutCoef;
    }

    @Override
    public AxisHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AxisHolder(LayoutInflater.from(context).inflate(layoutAxis, parent, false));
    }

    @Override
    public void onBindViewHolder(AxisHolder holder, int position) {
        ChannelReading axis = items.get(position);
        holder.axisText.setText(axis.title);
        ViewGroup column = (ViewGroup) holder.itemView;
        // Rows of an earlier binding go; the axis name stays as the first child.
        column.removeViews(1, column.getChildCount() - 1);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (LabeledValue coefficient : axis.values) {
            View row = inflater.inflate(layoutCoef, column, false);
            ((TextView) row.findViewById(R.id.tv_coefficient_name)).setText(coefficient.label);
            ((TextView) row.findViewById(R.id.tv_coefficient_value)).setText(coefficient.value);
            column.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class AxisHolder extends RecyclerView.ViewHolder {
        public final TextView axisText;

        public AxisHolder(View view) {
            super(view);
            axisText = view.findViewById(R.id.tv_calibration_axis);
        }
    }
}
