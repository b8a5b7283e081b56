/*
 * Lets the user enter a node id and submit it. NodeIdTextWatcher is given this fragment and
 * listens to the input field. The button passes nodeId to the activity-scoped BelveFenViewModel
 * and then replaces this view with BelveFenPerformingFragment, which waits for the outcome. The
 * toolbar back button leaves through finishNodeCommandForResult. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.brivano.loadsensing.wsapp.ui.screens.belvefen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;

import app.databinding.BelveFenBinding2;
import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

import belvefen.BelveFenViewModel;
import belvefen.NodeIdTextWatcher;

import dialogs.ConfirmationDialog;

import app.ui.base.BaseFragment;

import javax.inject.Inject;

public class BelveFenFragment extends BaseFragment {

    @Inject
    public ViewModelFactory viewModelFactory;

    public FragmentActivity hostActivity;
    public FragmentNavigator navigator;
    public BelveFenViewModel viewModel;

    public BelveFenBinding2 binding;

    /**
     * Value sent by the button; it starts at 0 and is sent as 0 if nothing writes it before the
     * tap.
     */
    public int nodeId = 0;

    public static BelveFenFragment getInstance() {
        return new BelveFenFragment();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        hostActivity = getActivity();
        navigator = new FragmentNavigator(hostActivity, hostActivity.getSupportFragmentManager());

        ConfirmationDialog.getInstance(context);

        ((App) hostActivity.getApplication()).getAppComponent().inject(this);

        // Scoped to the host activity, so BelveFenPerformingFragment observes the same
        // ViewModel and sees the result of this request.
        viewModel = new ViewModelProvider(hostActivity, viewModelFactory).get(BelveFenViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = BelveFenBinding2.inflate(inflater, container, false);

        initToolbar();

        binding.etBelveFen.addTextChangedListener(new NodeIdTextWatcher(this));
        binding.btnBelveFen.setOnClickListener(this::onBelveFenClick);

        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        // The fragment outlives its view, so the binding is dropped here to release the view tree;
        // code that touches binding must not run after this point.
        binding = null;
        super.onDestroyView();
    }

    private void initToolbar() {
        binding.tbBelveFen.title.setText(R.string.change_node_id);
        binding.tbBelveFen.backButton.setOnClickListener(this::onToolbarBackClick);
    }

    private void onBelveFenClick(View viewClicked) {
        // The request goes out before the replacement fragment exists. That fragment then observes
        // belveFenLiveData, and LiveData hands a new observer its latest value, so a result that
        // arrives first still reaches it.
        viewModel.belveFen(nodeId);
        navigator.replaceFragment(new BelveFenPerformingFragment(), R.id.fcv_change_node_id);
    }

    private void onToolbarBackClick(View viewClicked) {
        navigator.finishNodeCommandForResult();
    }

}
