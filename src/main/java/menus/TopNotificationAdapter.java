/*
 * Owns a list of top-of-screen notifications that starts empty. addItem appends an item and
 * animates the new last row; dismissItem removes a row by position. Binding shows the message text
 * and sends the notification's action to an optional listener on tap. Both changes to the list
 * pair the edit with the matching notify call, which keeps RecyclerView's positions in step with
 * the list.
 */
package menus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.models.ActionMessage;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemRvTopNotificationsMainBinding;
import app.sensorlist.ItemDismisser;

/**
 * The notifications at the top of the main screen (item_rv_top_notifications_main rows). A tap
 * tells the listener the notification's action; a swipe dismisses it.
 */
public class TopNotificationAdapter extends RecyclerView.Adapter<TopNotificationAdapter.NotificationHolder>
        implements ItemDismisser {

    public final Context context;
    public final List<ActionMessage> items = new ArrayList<>();
    /**
     * May stay null, in which case taps are ignored.
     */
    public TopNotificationListener listener;

    public TopNotificationAdapter(Context context) {
        this.context = context;
    }

    public void addItem(ActionMessage message) {
        items.add(message);
        // With two items already present, the new one lands at index 2, and size - 1 is 2, so only
        // that row is animated in.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public void dismissItem(int position) {
        // Out-of-range positions, such as -1 or a position past the end, are ignored instead of
        // throwing.
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationHolder(ItemRvTopNotificationsMainBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, int position) {
        ActionMessage message = items.get(position);
        holder.binding.tvNotification.setText(message.message);
        // The handler captures the message object rather than the position. After a removal shifts
        // the rows without rebinding them, a tap still reports the action of the notification that
        // row shows.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onTopNotificationItemClick(message.action);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class NotificationHolder extends RecyclerView.ViewHolder {
        public final ItemRvTopNotificationsMainBinding binding;

        public NotificationHolder(ItemRvTopNotificationsMainBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
