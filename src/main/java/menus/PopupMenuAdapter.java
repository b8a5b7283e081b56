/*
 * Shows popup menu entries as RecyclerView rows and reports a tap as that entry's PopupMenuAction
 * to a listener that can be set at any time. Each bind sets the icon and text, then installs a
 * click handler that captures the item at that position.
 */
package menus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.models.MenuItemModel;

import java.util.List;

import app.databinding.MenuOptionItemBinding;

/**
 * The entries of a popup menu (item_menu_option rows): icon and text; a tap tells the listener
 * the entry's action.
 */
public class PopupMenuAdapter extends RecyclerView.Adapter<PopupMenuAdapter.OptionHolder> {

    public final Context context;
    public final List<MenuItemModel> items;
    /**
     * Optional and assignable after construction; while it is null, taps do nothing.
     */
    public PopupMenuListener listener;

    public PopupMenuAdapter(Context context, List<MenuItemModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionHolder(MenuOptionItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        MenuItemModel item = items.get(position);
        holder.binding.ivOptionIcon.setImageResource(item.iconRes);
        holder.binding.tvOptionText.setText(item.text);
        // The handler reads listener when the row is tapped, not when it is bound, so a listener
        // set after the rows are shown still gets taps. The action comes from the item captured at
        // bind time.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onFloatMenuItemClick(item.action);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class OptionHolder extends RecyclerView.ViewHolder {
        public final MenuOptionItemBinding binding;

        public OptionHolder(MenuOptionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
