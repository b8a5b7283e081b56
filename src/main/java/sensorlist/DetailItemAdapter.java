/*
 * Binds DetailItems to RecyclerView rows, one per item in list order. The adapter holds the
 * caller's list itself, so changes to that list appear only after the owner calls a notify method.
 * Each row shows the spreading factor, the received count and a "/sent" suffix: with 8 received
 * out of 10 sent, the row reads "8" next to "/10".
 */
package sensorlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.DetailItem;

import java.util.List;

/**
 * Details of an online coverage test (item_radio_coverage_test_detail): per spreading factor, the
 * test messages received out of those sent.
 */
public final class DetailItemAdapter extends RecyclerView.Adapter<DetailItemAdapter.DetailHolder> {

    public final Context context;
    /**
     * This is the same list instance the caller passed in, not a copy.
     */
    public final List<DetailItem> items;

    public DetailItemAdapter(Context context, List<DetailItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public DetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_radio_coverage_test_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(DetailHolder holder, int position) {
        DetailItem item = items.get(position);
        holder.title.setText(item.spreadFactor);
        holder.messages.setText(String.valueOf(item.receivedMessages));
        // The slash belongs to the suffix text, so the count view and the suffix view read as one
        // fraction.
        holder.messagesSuffix.setText("/" + item.sentMessages);
        // The shared layout's partial-results block is hidden on every bind.
        // LinkCheckResultAdapter fills that block with margin and gateways, but this adapter shows
        // neither.
        holder.partialResults.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class DetailHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView messages;
        public final TextView messagesSuffix;
        /**
         * This is held as a plain View, since it is only ever hidden.
         */
        public final View partialResults;

        public DetailHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_radio_Coverage_test_title);
            messages = view.findViewById(R.id.tv_radio_Coverage_test_messages);
            messagesSuffix = view.findViewById(R.id.tv_radio_Coverage_test_messages_suffix);
            partialResults = view.findViewById(R.id.ll_partial_results);
        }
    }
}
