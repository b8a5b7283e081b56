/*
 * Hosts the export/import screen. onCreate inflates the layout, injects the view model factory,
 * builds the fragment navigator and a single ConfirmationDialog, and subscribes to five view-model
 * LiveData streams. Those streams drive the dialogs, open or close the side drawer, switch between
 * the back and close toolbars, and set the title. User actions go back to the view model or
 * navigator. These include toolbar taps, drawer item picks and the dialog's positive button. The
 * navigator swaps fragments inside the fcv_export_import container. The one dialog instance is
 * reconfigured and reshown for every dialog type.
 */
package com.brivano.loadsensing.wsapp.ui.screens.exportimport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.fragments.ImportAndApplyConfigFileFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.ImportConfigFileFragment;

import javax.inject.Inject;

import activities.BaseActivity;

import app.databinding.ActivityExportImportBinding;

import app.di.AppComponent2;

import dialogs.ConfirmationDialog;

import exportimport.ExportImportDialogType;
import exportimport.ExportImportDrawerListener;
import com.brivano.loadsensing.wsapp.app.exportimport.ExportImportViewModel;

import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

public class ExportImportActivity extends BaseActivity {

    @Inject public ViewModelFactory viewModelFactory;

    /**
     * Set to this in onCreate and handed to the ConfirmationDialog constructor.
     */
    public ExportImportActivity activity;
    public ActivityExportImportBinding binding;
    public ConfirmationDialog dialog;
    public ExportImportViewModel viewModel;
    public FragmentNavigator navigator;

    /**
     * The cast requires the caller's context to be an Activity, or it throws ClassCastException.
     * The result arrives in that activity's onActivityResult under requestCode.
     */
    public static void startForResult(@NonNull Context context, int requestCode) {
        Intent intent = new Intent(context, ExportImportActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        // Inflated with no parent; setContentView on the next line attaches the root.
        binding = ActivityExportImportBinding.inflate(getLayoutInflater(), null, false);

        setContentView(binding.getRoot());

        ((AppComponent2) ((App) getApplication())
                .getAppComponent())
                .inject(this);

        navigator = new FragmentNavigator(this, getSupportFragmentManager());

        dialog = new ConfirmationDialog(activity);

        // viewModelFactory is only set by the inject call above, so this must come after it. The
        // provider is keyed on this activity, so the view model survives configuration changes.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ExportImportViewModel.class);
        // Each observer is tied to this activity's lifecycle. It fires on the main thread and only
        // while the activity is started, so it runs after onCreate has finished setupView.
        viewModel.dialogType.observe(this, vo -> observeDialogType(vo));
        viewModel.importMenuStatus.observe(this, vo -> observeImportMenuStatus(vo));
        viewModel.isBackButtonToolbar.observe(this, vo -> observeIsBackButtonToolbar(vo));
        viewModel.isSettingsApplied.observe(this, vo -> observeIsSettingsApplied(vo));
        viewModel.screenTitle.observe(this, vo -> observeScreenTitle(vo));

        setupView();
    }

    @Override
    public final void onBackPressed() {
        // When the view model sets blockBackPressed, the back press is swallowed entirely: no
        // fragment is popped and the activity does not finish.
        if (!viewModel.blockBackPressed) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result under request code 1051, whatever its resultCode, ends this screen through
        // the navigator with 10510. Other request codes are ignored here.
        if (requestCode == 1051) {
            navigator.finishExportImportForResult(10510);
        }
    }

    private void observeDialogType(@NonNull ExportImportDialogType exportImportDialogType) {
        // No default case, so dialog types other than these three leave the dialog untouched.
        switch(exportImportDialogType) {
            case APPLY:
                createDialog(
                        R.string.import_and_apply,
                        R.string.import_and_apply_explanation,
                        R.string.apply_configuration,
                        view -> replaceWithImportAndApply(view));
                break;
            case EXPORT_ERROR:
                // For an export error, the positive "try again" button only dismisses the dialog.
                createDialog(
                        R.string.something_went_wrong,
                        R.string.unable_to_export_text,
                        R.string.try_again,
                        view -> dismissDialog(view));
                break;
            case IMPORT_ERROR:
                // For a wrong import file, the positive button reopens the import drawer before
                // dismissing, so another file can be chosen.
                createDialog(
                        R.string.wrong_file,
                        R.string.wrong_import_file_text,
                        R.string.try_again,
                        view -> openImportMenuAndDismiss(view));
                break;
        }
    }

    private void observeImportMenuStatus(@NonNull Boolean isOpen) {
        if (isOpen) {
            binding.drawerLayout.openDrawer(GravityCompat.START, true);
        } else {
            binding.drawerLayout.closeDrawer(GravityCompat.START, true);
        }
    }

    /**
     * The two toolbars are mutually exclusive. In close mode the button is INVISIBLE, keeping its
     * layout space, until observeIsSettingsApplied reveals it.
     */
    private void observeIsBackButtonToolbar(@NonNull Boolean isBackToolbar) {
        if (isBackToolbar) {
            binding.tbExportImportBackButton.getRoot().setVisibility(View.VISIBLE);
            binding.tbExportImportCloseButton.getRoot().setVisibility(View.GONE);
        } else {
            binding.tbExportImportCloseButton.getRoot().setVisibility(View.VISIBLE);
            binding.tbExportImportCloseButton.llcToolbarButton.setVisibility(View.INVISIBLE);
            binding.tbExportImportBackButton.getRoot().setVisibility(View.GONE);
        }
    }

    private void observeIsSettingsApplied(@NonNull boolean isSettingsApplied) {
        // Only reveals the close button. A false value leaves it as is; it is hidden again only
        // when isBackButtonToolbar emits false.
        if (isSettingsApplied) {
            binding.tbExportImportCloseButton.llcToolbarButton.setVisibility(View.VISIBLE);
        }
    }

    private void observeScreenTitle(@NonNull String screenTitle) {
        // The title is written to both toolbar variants, so whichever one is visible shows it.
        binding.tbExportImportCloseButton.tvToolbarCloseButtonTitle.setText(screenTitle);
        binding.tbExportImportBackButton.tvToolbarBackButtonTitle.setText(screenTitle);
    }

    private void setupView() {
        setupToolbar();
        setupSideMenu();
    }

    /**
     * Each call overwrites the shared dialog's texts and listeners. The negative button is always
     * Cancel, which just dismisses. Touching outside is disabled, so the user must press a button.
     */
    private void createDialog(int title, int description, int positive, View.OnClickListener  positiveListener) {
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitleText(title);
        dialog.setDescription(description);
        dialog.setNegativeButton(R.string.cancel, view -> closeDialog(view));
        dialog.setPositiveButton(positive, positiveListener);
        dialog.show();
    }

    private void setupToolbar() {
        binding.tbExportImportBackButton.llcToolbarButton.setOnClickListener(view -> toolbarBack(view));
        binding.tbExportImportCloseButton.llcToolbarButton.setOnClickListener(view -> toolbarClose(view));
    }

    private void setupSideMenu() {
        binding.drawerLayout.addDrawerListener(new ExportImportDrawerListener(this));
        // The same handler runs whichever navigation item is tapped.
        binding.navView.setNavigationItemSelectedListener(item -> selectSideMenuItem(item)); }

    private void closeDialog(View view) {
        dialog.dismiss();
    }

    private void openImportMenuAndDismiss(View view) {
        viewModel.openImportMenu();
        dialog.dismiss();
    }

    private void toolbarClose(View view) {
        finish();
    }

    private void toolbarBack(View view) {
        // previousFragment comes from the view model. When it is null there is no earlier step to
        // return to, so back finishes the activity.
        Fragment f = viewModel.previousFragment;
        if (f == null) {
            finish();
        } else {
            navigator.replaceFragment(f, R.id.fcv_export_import);
        }
    }

    private void replaceWithImportAndApply(View view) {
        // Replaces the current content with the import-and-apply step, then closes the dialog that
        // offered it.
        navigator.replaceFragment(new ImportAndApplyConfigFileFragment(), R.id.fcv_export_import);
        dialog.dismiss();
    }

    /**
     * The item is not inspected: every selection loads data through the view model, closes the
     * drawer and shows ImportConfigFileFragment. Returning false tells NavigationView not to mark
     * the item as selected.
     */
    private boolean selectSideMenuItem(MenuItem item) {
        viewModel.getFakeData();
        viewModel.closeImportMenu();
        navigator.replaceFragment(new ImportConfigFileFragment(), R.id.fcv_export_import);

        return false;
    }

    private void dismissDialog(View view) {
        dialog.dismiss();
    }
}
