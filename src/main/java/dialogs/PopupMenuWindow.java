package dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivano.loadsensing.wsapp.models.MenuItemModel;

import java.util.List;

import app.databinding.FloatMenuBinding;
import menus.PopupMenuAdapter;

/**
 * A popup window listing menu entries (menu_float_custom); the caller sets adapter.listener to
 * hear the taps and dismisses the window.
 */
public class PopupMenuWindow extends PopupWindow {

    public final FloatMenuBinding binding;
    public final PopupMenuAdapter adapter;

    public PopupMenuWindow(Context context, List<MenuItemModel> items) {
        super(context);
        binding = FloatMenuBinding.inflate(LayoutInflater.from(context), null, false);
        adapter = new PopupMenuAdapter(context, items);
        binding.rvOptionsList.setLayoutManager(new LinearLayoutManager(context));
        binding.rvOptionsList.setAdapter(adapter);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A tap outside closes the menu.
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
