package sensorlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;

import java.util.ArrayList;
import java.util.List;

import readings.ChannelReading;
import readings.LabeledValue;

/**
 * Lists readings: each ChannelReading is shown as its values, one row each; the first row of a
 * reading is inflated from headerLayout and also shows the reading's title, the others from
 * itemLayout. Both layouts hold tv_data_key and tv_data_value; headerLayout also tv_data_header.
 */
public class ReadingAdapter extends RecyclerView.Adapter<ReadingAdapter.RowHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public final Context context;
    public final int headerLayout;
    public final int itemLayout;
    public final List<Row> rows = new ArrayList<>();

    public ReadingAdapter(Context context, List<ChannelReading> readings, int headerLayout, int itemLayout) {
        this.context = context;
        this.headerLayout = headerLayout;
        this.itemLayout = itemLayout;
        fill(readings);
    }

    /**
     * Replaces the rows shown with those of the given readings.
     */
    public void setData(List<ChannelReading> readings) {
        rows.clear();
        fill(readings);
        notifyDataSetChanged();
    }

    private void fill(List<ChannelReading> readings) {
        if (readings == null) {
            return;
        }
        for (ChannelReading reading : readings) {
            List<LabeledValue> values = reading.values;
            if (values == null || values.isEmpty()) {
                rows.add(new Row(reading.title, null));
                continue;
            }
            for (int i = 0; i < values.size(); i++) {
                rows.add(new Row(i == 0 ? reading.title : null, values.get(i)));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).title != null ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(viewType == TYPE_HEADER ? headerLayout : itemLayout, parent, false);
        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        Row row = rows.get(position);
        if (holder.header != null) {
            holder.header.setText(row.title);
        }
        holder.key.setText(row.value != null ? row.value.label : "");
        holder.value.setText(row.value != null ? row.value.value : "");
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * One shown line: the reading's title on its first line (null on the others) and a value.
     */
    public static final class Row {
        public final String title;
        public final LabeledValue value;

        public Row(String title, LabeledValue value) {
            this.title = title;
            this.value = value;
        }
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView header;
        public final TextView key;
        public final TextView value;

        public RowHolder(View view) {
            super(view);
            header = view.findViewById(R.id.tv_data_header);
            key = view.findViewById(R.id.tv_data_key);
            value = view.findViewById(R.id.tv_data_value);
        }
    }
}
