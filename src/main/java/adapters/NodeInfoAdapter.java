/*
 * Keeps its own list of rows, which updateData replaces as a whole and clear empties. Each row
 * shows a header and a value; an icon and a suffix show only when the item has them and are hidden
 * otherwise.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.models.NodeInfoItem;

import java.util.ArrayList;
import java.util.List;

import app.databinding.NodeInfoItemBinding;

/**
 * The rows of the more node info list (item_node_info): header, value, and an icon or a unit.
 */
public class NodeInfoAdapter extends RecyclerView.Adapter<NodeInfoAdapter.NodeInfoHolder> {

    public final Activity activity;
    /**
     * Owned by the adapter: updateData copies the caller's rows into it, so later changes to the
     * caller's list are not shown.
     */
    public final List<NodeInfoItem> items = new ArrayList<>();

    public NodeInfoAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the given rows instead of the present ones.
     */
    public void updateData(List<NodeInfoItem> newItems) {
        items.clear();
        items.addAll(newItems);
        // A full refresh: every row on screen is bound again, without per-item change animations.
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public NodeInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NodeInfoHolder(NodeInfoItemBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(NodeInfoHolder holder, int position) {
        NodeInfoItem item = items.get(position);
        holder.binding.header.setText(item.header);
        holder.binding.value.setText(item.value);
        // An iconRes of 0 means no icon. The GONE branch is needed because a recycled row may
        // still show the icon of the item it held before.
        if (item.iconRes != 0) {
            holder.binding.icon.setImageResource(item.iconRes);
            holder.binding.icon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.icon.setVisibility(View.GONE);
        }
        // A null suffix hides the view in the same way; an empty string still leaves the view
        // visible, with no text.
        if (item.suffix != null) {
            holder.binding.suffix.setText(item.suffix);
            holder.binding.suffix.setVisibility(View.VISIBLE);
        } else {
            holder.binding.suffix.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class NodeInfoHolder extends RecyclerView.ViewHolder {
        public final NodeInfoItemBinding binding;

        public NodeInfoHolder(NodeInfoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
