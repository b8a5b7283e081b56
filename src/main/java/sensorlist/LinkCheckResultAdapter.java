/*
 * Shows link-check results in a RecyclerView, one row per item, reusing the coverage-test detail
 * layout. The constructor copies the given list, and updateResult overwrites one entry in that
 * copy and redraws only that row, so the caller's list stays unchanged. onBindViewHolder casts
 * every entry, so each entry must be a LinkCheckResultItem by the time it is bound.
 */
package sensorlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.LinkCheckResultItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Link-check results, one line per spreading factor (item_radio_coverage_test_detail): requests
 * made, the link margin and the gateways that answered, or that none did, as each item holds them.
 * updateResult replaces one line as results come in.
 */
public final class LinkCheckResultAdapter extends RecyclerView.Adapter<LinkCheckResultAdapter.ResultHolder> {

    public final Context context;
    public final List items;

    public LinkCheckResultAdapter(Context context, List items) {
        this.context = context;
        // The copy's size is fixed at construction. updateResult uses set, so its position must
        // lie between 0 and size-1, or set throws IndexOutOfBoundsException.
        this.items = new ArrayList<Object>(items);
    }

    @SuppressWarnings("unchecked")
    public void updateResult(int position, LinkCheckResultItem item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    @Override
    public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResultHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_radio_coverage_test_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ResultHolder holder, int position) {
        LinkCheckResultItem item = (LinkCheckResultItem) items.get(position);
        holder.title.setText(item.spreadFactor);
        // The messages view shows the retry count alone.
        holder.messages.setText(String.valueOf(item.retries));
        // The suffix is cleared, so no "/sent" part follows the count as it does in
        // DetailItemAdapter.
        holder.messagesSuffix.setText("");
        // When a gateway answered, the margin is the snr followed by " dB", so an snr of 7 shows
        // as "7 dB". Otherwise the margin shows "-".
        holder.margin.setText(item.hasGateway ? item.snr + " dB" : "-");
        // A non-null gateways value is shown as it is. When it is null, the row shows "-" if
        // hasGateway is set and "0" if not; null with hasGateway true therefore gives "-".
        holder.gateways.setText(item.gateways != null ? String.valueOf(item.gateways) : item.hasGateway ? "-" : "0");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ResultHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView messages;
        public final TextView messagesSuffix;
        public final TextView margin;
        public final TextView gateways;

        public ResultHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_radio_Coverage_test_title);
            messages = view.findViewById(R.id.tv_radio_Coverage_test_messages);
            messagesSuffix = view.findViewById(R.id.tv_radio_Coverage_test_messages_suffix);
            // Margin and gateways reuse the partial-results views of the shared layout.
            margin = view.findViewById(R.id.tv_partial_results);
            gateways = view.findViewById(R.id.tv_partial_test_messages_suffix);
        }
    }
}
