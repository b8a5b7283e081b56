/*
 * Shows a node's detailed information as a scrolling list of labelled rows. onAttach creates the
 * adapter, runs Dagger injection, takes the MainViewModel scoped to the hosting activity and
 * builds a navigator. onCreateView inflates the layout, wires the toolbar and list, asks the view
 * model for detailed info and observes its event. Each event is turned into a new set of
 * NodeInfoItem rows for the adapter. onAttach must run before onCreateView, because that method
 * uses the adapter and the view model.
 */
package com.brivano.loadsensing.wsapp.ui.screens.main;

import adapters.NodeInfoAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.base.BaseFragment;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.DetailedNodeInfo;
import com.brivano.loadsensing.wsapp.models.NodeInfoItem;

import app.databinding.MoreNodeInfoBinding;

import app.di.AppComponent2;

import app.input.SingleEvent;

import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

import java.util.ArrayList;

import javax.inject.Inject;

import com.brivano.loadsensing.wsapp.app.main.MainViewModel;

import util.UnitFormatter;

/**
 * Node detailed info view
 */
public class MoreNodeInfoFragment extends BaseFragment
{

    /**
     * Each call builds a new fragment with no arguments bundle; all data comes from the shared
     * view model.
     */
    public static MoreNodeInfoFragment getInstance()
    {
        return new MoreNodeInfoFragment();
    }

    @Inject public ViewModelFactory viewModelFactory;
    public FragmentActivity activity;
    /**
     * Scoped to the activity, so it is the same instance the hosting activity and its other
     * fragments receive.
     */
    public MainViewModel viewModel;
    public FragmentNavigator navigator;

    public MoreNodeInfoBinding binding;
    public NodeInfoAdapter nodeInfoAdapter;

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        activity = getActivity();
        nodeInfoAdapter = new NodeInfoAdapter(activity);

        // Inject this fragment to use Dagger
        ((AppComponent2) ((App) activity.getApplication()).getAppComponent()).inject(this);
        // viewModelFactory is set only by the inject call above, so this line has to come after
        // it.
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(MainViewModel.class);
        navigator = new FragmentNavigator(activity, activity.getSupportFragmentManager());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = MoreNodeInfoBinding.inflate(inflater, container, false);
        // Needs the binding inflated on the previous line, since both setup steps read its views.
        setupView();
        // Start getting detailed node info automatically
        viewModel.getDetailedNodeInfo();
        // Tied to the view lifecycle owner, so updates stop when this fragment's view is
        // destroyed.
        viewModel.detailedNodeInfoEvent.observe(getViewLifecycleOwner(), this::observeDetailedNodeInfo);
        return binding.getRoot();
    }

    /**
     * Updates the node info list from the detailed node info event posted by the view model.
     * @param event the SingleEvent with DetailedNodeInfo
     */
    private void observeDetailedNodeInfo(SingleEvent event)
    {
        DetailedNodeInfo detailedNodeInfo = (DetailedNodeInfo) event.getContentIfNotHandled();
        // Null content skips the update, and the list keeps the rows it already shows.
        if(detailedNodeInfo != null)
        {
            // The rows are rebuilt from scratch on each event, and the whole list is handed to the
            // adapter at once.
            ArrayList<NodeInfoItem> nodeInfoItems = new ArrayList<>();

            nodeInfoItems.add(new NodeInfoItem(
                    getString(R.string.node_id),
                    detailedNodeInfo.nodeId));

            nodeInfoItems.add(new NodeInfoItem(
                    getString(R.string.serial_number),
                    detailedNodeInfo.serialNumber));

            nodeInfoItems.add(new NodeInfoItem(
                    getString(R.string.network_id),
                    detailedNodeInfo.networkId + " ",
                    R.drawable.ic_cloud));

            nodeInfoItems.add(new NodeInfoItem(
                    getString(R.string.model),
                    detailedNodeInfo.model));

            nodeInfoItems.add(new NodeInfoItem(
                    getString(R.string.fw),
                    detailedNodeInfo.fw));

            nodeInfoItems.add(new NodeInfoItem(
                    getString(R.string.node_time),
                    detailedNodeInfo.nodeDate));

            // The three-argument form passes a unit string along with the value.
            nodeInfoItems.add(new NodeInfoItem(
                    getString(R.string.input_voltage),
                    detailedNodeInfo.inputVoltage,
                    getString(R.string.voltage_unit)));

            nodeInfoItems.add(new NodeInfoItem(
                    getString(R.string.temperature),
                    detailedNodeInfo.temperature,
                    getString(R.string.temperature_unit)));

            // The three humidity rows are added only when the firmware check accepts
            // detailedNodeInfo.fw against "3.2", so the list has eight rows without them and
            // eleven with them.
            if(UnitFormatter.isSupportedByFirmware("3.2", detailedNodeInfo.fw))
            {
                nodeInfoItems.add(new NodeInfoItem(
                        getString(R.string.relative_humidity),
                        detailedNodeInfo.relativeHumidity,
                        getString(R.string.humidity_unit)));

                nodeInfoItems.add(new NodeInfoItem(
                        getString(R.string.std_humidity),
                        detailedNodeInfo.mStdHumidity,
                        getString(R.string.humidity_unit)));

                nodeInfoItems.add(new NodeInfoItem(
                        getString(R.string.delta_humidity),
                        detailedNodeInfo.mDeltaHumidity,
                        getString(R.string.humidity_unit)));
            }

            nodeInfoAdapter.updateData(nodeInfoItems);
        }
    }

    private void initNodeInfoList()
    {
        binding.infoList.setLayoutManager(new LinearLayoutManager(activity));
        binding.infoList.setAdapter(nodeInfoAdapter);
    }

    private void setupToolbar()
    {
        binding.toolbar.title.setText(R.string.more_node_info);
        // The back button runs the same close path that callers of close() use.
        binding.toolbar.backButton.setOnClickListener(e ->
                closeFromToolbar(e));
    }

    private void setupView()
    {
        setupToolbar();
        initNodeInfoList();
    }

    private void closeFromToolbar(View view)
    {
        close();
    }

    /**
     * The order is: empty the list, stop the view model fetching detailed info, then remove the
     * fragment from the drawer_layout container.
     */
    public final void close()
    {
        // Removing fragment from hosting activity
        nodeInfoAdapter.clear();
        viewModel.stopGettingDetailedNodeInfo();
        navigator.removeFragment(R.id.drawer_layout);
    }
}
