/*
 * First screen of the reboot flow: it shows a toolbar and a reboot button. When the button is
 * pressed, it swaps itself for RebootNodePerformingFragment in the activity's fcv_reebot_node
 * container. Its navigator works on the activity's support fragment manager, and the toolbar
 * button ends the node command through that same navigator.
 */
package com.brivano.loadsensing.wsapp.ui.screens.rebootnode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;

import com.brivano.loadsensing.wsapp.app.reboot.RebootViewModel;

import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

import app.di.AppComponent2;

import app.databinding.RebootNodeBinding;

import app.ui.base.BaseFragment;

import javax.inject.Inject;

public class RebootNodeFragment extends BaseFragment {

    @Inject
    public ViewModelFactory viewModelFactory;
    public RebootNodeBinding binding;
    public FragmentNavigator navigator;


    /**
     * The replacement happens in the activity's container, so the performing fragment takes this
     * fragment's place instead of nesting under it.
     */
    private void goToRebootPerforming(View view) {
        navigator.replaceFragment(new RebootNodePerformingFragment(), R.id.fcv_reebot_node);
    }

    private void finishNodeCommand(View view) {
        navigator.finishNodeCommandForResult();
    }

    private void setupToolbar() {
        binding.tbRebootNode.tvToolbarBackButtonTitle.setText(R.string.reboot_node);
        // The toolbar's back button ends the whole node command through the navigator rather than
        // popping this fragment.
        binding.tbRebootNode.llcToolbarButton.setOnClickListener(view -> finishNodeCommand(view));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent2 appComponent = (AppComponent2) ((App) getActivity().getApplication()).getAppComponent();
        // This call fills viewModelFactory, which must be set before any ViewModelProvider lookup.
        appComponent.inject(this);

        RebootViewModel viewModel = new ViewModelProvider(getActivity(), viewModelFactory)
                .get(RebootViewModel.class);


        navigator = new FragmentNavigator(getActivity(), getActivity().getSupportFragmentManager());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = RebootNodeBinding.inflate(inflater, container, false);
        setupToolbar();
        // Pressing reboot only navigates; the reboot request itself is started by the performing
        // fragment when it is created.
        binding.btnReboot.setOnClickListener(view -> goToRebootPerforming(view));
        return binding.getRoot();
    }
}
