/*
 * Shows the export/import menu as a RecyclerView list whose item clicks go to a MenuClickListener
 * bound to this fragment. It also resets the shared ExportImportViewModel's title, drawer fragment
 * and toolbar mode. Whether the import menu starts open comes from a boolean argument set by
 * getInstance and read back in onCreate. The onAttach, onCreate and onCreateView calls must run in
 * that order because each depends on fields set by the one before.
 */
package com.brivano.loadsensing.wsapp.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;

import com.brivano.loadsensing.wsapp.app.exportimport.ExportImportViewModel;

import javax.inject.Inject;

import adapters.ExportImportMenuAdapter;

import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

import app.di.AppComponent2;

import listeners.MenuClickListener;

import app.databinding.ExportImportMenuBinding;

import app.ui.base.BaseFragment;

public class ExportImportMenuFragment extends BaseFragment {
    /**
     * Stays false unless the argument bundle says otherwise; setupView reads it to decide whether
     * to open the import menu.
     */
    public boolean isDrawerOpen = false;
    public ExportImportMenuBinding binding;
    public ExportImportViewModel viewModel;
    public FragmentActivity activity;
    public FragmentNavigator navigator;
    @Inject
    public ViewModelFactory viewModelFactory;

    /**
     * The flag travels in the argument bundle so it is still there when the system recreates the
     * fragment from its arguments.
     */
    public static ExportImportMenuFragment getInstance(boolean isDrawerOpen) {
        ExportImportMenuFragment instance = new ExportImportMenuFragment();
        Bundle arg = new Bundle();
        arg.putBoolean("KEY_IS_DRAWER_OPEN", isDrawerOpen);
        instance.setArguments(arg);
        return instance;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        App app = (App) activity.getApplication();
        AppComponent2 component = (AppComponent2) app.getAppComponent();
        component.inject(this);
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(ExportImportViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in onAttach, but it still depends on activity having been set
        // there.
        navigator = new FragmentNavigator(activity, activity.getSupportFragmentManager());

        // If there are no arguments, or the key is missing, isDrawerOpen keeps its default of
        // false.
        Bundle arg = getArguments();
        if (arg != null) {
            isDrawerOpen = arg.getBoolean("KEY_IS_DRAWER_OPEN", false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = ExportImportMenuBinding.inflate(inflater, container, false);
        setupView();
        return binding.getRoot();
    }

    private void setupView() {
        viewModel.setScreenTitle(getString(R.string.export_import_config_file));
        // Clears drawerFragment, so while the menu itself is showing no separate drawer screen is
        // offered.
        viewModel.drawerFragment = null;
        viewModel.changeIsBackButtonToolbar(true);
        if (isDrawerOpen) {
            // Only runs when the caller asked for the open-drawer variant, as
            // ImportConfigFileFragment does through getInstance(true).
            viewModel.openImportMenu();
        }
        setupMenu();
    }

    private void setupMenu() {
        MenuClickListener listener = new MenuClickListener(this);
        binding.rvExportImportMenu.setAdapter(new ExportImportMenuAdapter(activity, listener));
        binding.rvExportImportMenu.setLayoutManager(new LinearLayoutManager(activity));
    }

}
