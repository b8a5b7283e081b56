package listeners;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.fragments.ExportConfigFileFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.ExportImportMenuFragment;

import adapters.ExportImportMenuAdapter;

/**
 * Handles a tap on the export/import menu: export opens the export screen, import opens the
 * import menu (the drawer).
 */
public final class MenuClickListener {

    public final ExportImportMenuFragment fragment;

    public MenuClickListener(ExportImportMenuFragment fragment) {
        this.fragment = fragment;
    }

    public void onMenuItemClick(int position) {
        if (position == ExportImportMenuAdapter.ITEM_EXPORT) {
            fragment.navigator.replaceFragment(ExportConfigFileFragment.getInstance(), R.id.fcv_export_import);
        } else {
            fragment.viewModel.openImportMenu();
        }
    }
}
