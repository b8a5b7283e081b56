/*
 * Shows the list of main menu items it was given as RecyclerView rows. Each holder wraps an
 * inflated row binding. Binding a position copies that item's icon and title and puts the item's
 * own click listener on the row. The list is read directly by position and size, so whoever
 * changes it must also call the matching notify method.
 */
package menus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.models.MainMenuItem;

import java.util.List;

import app.databinding.MainMenuItemBinding;

/**
 * The main menu (item_main_menu rows): icon and title; a tap runs the item's action.
 */
public class MainMenuAdapter extends RecyclerView.Adapter<MainMenuAdapter.MainMenuHolder> {

    public final Context context;
    public final List<MainMenuItem> items;

    public MainMenuAdapter(Context context, List<MainMenuItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public MainMenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent set to false because RecyclerView adds the row itself; the
        // parent still supplies the layout params.
        return new MainMenuHolder(MainMenuItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(MainMenuHolder holder, int position) {
        MainMenuItem item = items.get(position);
        holder.binding.ivMainMenuItemIcon.setImageResource(item.iconRes);
        holder.binding.tvMainMenuItemTitle.setText(item.title);
        // The listener is replaced on every bind, so a recycled row never keeps the action of the
        // item it showed before.
        holder.binding.getRoot().setOnClickListener(item.onClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class MainMenuHolder extends RecyclerView.ViewHolder {
        public final MainMenuItemBinding binding;

        public MainMenuHolder(MainMenuItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
