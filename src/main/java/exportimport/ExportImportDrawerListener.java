package exportimport;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.brivano.loadsensing.wsapp.ui.screens.exportimport.ExportImportActivity;

/**
 * Keeps the view model's import-menu state in step with the drawer when the user opens or closes
 * it by hand.
 */
public final class ExportImportDrawerListener extends DrawerLayout.SimpleDrawerListener {

    public final ExportImportActivity activity;

    public ExportImportDrawerListener(ExportImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        if (!Boolean.TRUE.equals(activity.viewModel.importMenuStatus.getValue())) {
            activity.viewModel.openImportMenu();
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        if (!Boolean.FALSE.equals(activity.viewModel.importMenuStatus.getValue())) {
            activity.viewModel.closeImportMenu();
        }
    }
}
