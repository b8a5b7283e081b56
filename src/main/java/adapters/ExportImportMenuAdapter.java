/*
 * Shows a fixed menu of two rows, whose titles come from TITLES, and passes a tap on a row to the
 * MenuClickListener with that row's position. ITEM_EXPORT and ITEM_IMPORT name those positions for
 * the listener.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;

import app.databinding.ItemSimpleMenuBinding;
import listeners.MenuClickListener;

/**
 * The export/import menu: "Export configuration file" and "Import configuration file"; a tap goes
 * to the listener with the item's position.
 */
public final class ExportImportMenuAdapter extends RecyclerView.Adapter<ExportImportMenuAdapter.MenuHolder> {

    /**
     * These are positions in TITLES and have to follow its order.
     */
    public static final int ITEM_EXPORT = 0;
    public static final int ITEM_IMPORT = 1;

    private static final int[] TITLES = {R.string.export_config_file, R.string.import_config_file};

    public final Activity activity;
    public final MenuClickListener listener;

    public ExportImportMenuAdapter(Activity activity, MenuClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuHolder(ItemSimpleMenuBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(MenuHolder holder, int position) {
        holder.binding.titleText.setText(TITLES[position]);
        // The position is read when the row is tapped, not taken from this bind, so the listener
        // gets the row's position at the moment of the tap.
        holder.binding.getRoot().setOnClickListener(view -> listener.onMenuItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // The row count follows TITLES, so adding a title adds a row.
        return TITLES.length;
    }

    public static final class MenuHolder extends RecyclerView.ViewHolder {
        public final ItemSimpleMenuBinding binding;

        public MenuHolder(ItemSimpleMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
