/*
 * Runs the wizard step that lists cloud networks page by page in a radio list, lets the user pick
 * one, then sends the cloud configuration and waits for the Lora session activation. Networks
 * arrive through the view model's cloudV2Networks LiveData. Each batch is appended both to
 * networksByIndex (row position to network) and to networkItems (the adapter's rows), so a row's
 * position also finds its network. Scrolling near the end asks for the next page, and
 * isLoadingMore keeps a single request outstanding. Picking a row copies that network's id, name
 * and token into the shared ConfigState, which the send then saves.
 */
package com.brivano.loadsensing.wsapp.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.RadioItem;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomSetupWizardFragment;
import com.brivano.loadsensing.wsapp.ui.screens.setupwizard.SetupWizardActivity;
import com.brivano.ls.lib.api.cloud.v2.models.CmtNetworks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import adapters.RadioButtonListener;
import adapters.RadioGroupAdapter;
import app.databinding.CloudNetworksBinding;
import app.di.AppComponent2;
import app.ui.helpers.ViewModelFactory;
import wizard.SetupWizardListener;
import com.brivano.loadsensing.wsapp.app.setupwizard.ConfigState;
import com.brivano.loadsensing.wsapp.app.setupwizard.SetupWizardEvent;

public class CloudV2NetworksListFragment extends CustomSetupWizardFragment implements RadioButtonListener
{
    public FragmentActivity activity;
    public CloudNetworksBinding binding;
    public ConfigState viewModel;
    public SetupWizardListener listener;

    public RadioGroupAdapter adapter;

    /**
     * Keys are adapter positions, so onRadioButtonClicked can map a clicked row back to its
     * network.
     */
    public HashMap<Integer, CmtNetworks.Data> networksByIndex = new HashMap<>();
    /**
     * Raw list handed to RadioGroupAdapter; it gets one RadioItem per network, in the same order
     * as the keys of networksByIndex.
     */
    public final ArrayList networkItems = new ArrayList<>();

    /**
     * Index of the next page to request; it advances only after a non-empty batch arrives.
     */
    public int page = 0;
    /**
     * True while a page request is outstanding, which stops the scroll listener from asking again.
     */
    public boolean isLoadingMore = false;

    /**
     * Makes the initial fetch run once per fragment instance, even if the view is recreated.
     */
    public boolean isInitialFetchPending = true;
    @Inject
    public Context context;

    @Inject
    public ViewModelFactory viewModelFactory;

    public CloudV2NetworksListFragment(){};

    private void onPreviousClicked(View view)
    {
        listener.onButtonPreviousClicked(R.id.action_cloudV2NetworksListFragment_to_cloudV2LoginFragment);
    }

    private void onCancelClicked(View view)
    {
        listener.onButtonCancelClicked();
    }

    private void observeSetNetworks(List<CmtNetworks.Data> networks)
    {
        // A page that brings networks is done: the next load asks the page after it. An empty one
        // (the end of the list, or the cleared list) leaves the loading flag set.
        if (!networks.isEmpty()) {
            page++;
            isLoadingMore = false;
        }
        // First load - select the first network by default
        if (networksByIndex.isEmpty()) {
            // An empty first batch adds nothing, so the next non-empty batch still takes this
            // first-load branch.
            for (int i = 0 ; i < networks.size(); ++i) {
                networksByIndex.put(i, networks.get(i));
                networkItems.add(new RadioItem(networks.get(i).getName(), "", i));
            }
            if (!networks.isEmpty()) {
                // Preselecting the first network matches adapter.selectedPosition = 0 and gives
                // the view model a complete choice, so Next can be enabled at once.
                viewModel.networkId = Objects.requireNonNull(networksByIndex.get(0)).getId();
                viewModel.networkName = networks.get(0).getName();
                viewModel.networkToken = networks.get(0).getNetworkToken();
                viewModel.setEnableNextButton(true);
                adapter.notifyDataSetChanged();
            }
        }
        // Subsequent loads - add only the new items to the structure and recycler view.
        else {
            // New rows are placed after the existing ones. For example, with 20 networks held and
            // a batch of 10, keys 20 to 29 are added and the adapter is told of 10 inserts at
            // position 20.
            final int startAddingAtIndex = networksByIndex.size();
            for (int i = 0; i < networks.size(); ++i) {
                networksByIndex.put(startAddingAtIndex + i, networks.get(i));
                networkItems.add(new RadioItem(networks.get(i).getName(), "", startAddingAtIndex + i));
            }
            adapter.notifyItemRangeInserted(startAddingAtIndex, networks.size());
        }
    }

    private void setButtons()
    {
        View.OnClickListener previousClick = this::onPreviousClicked;
        View.OnClickListener cancelClick = this::onCancelClicked;
        View.OnClickListener nextClick = this::onSendClicked;

        ((SetupWizardActivity)activity).binding.nextButton.setOnClickListener(nextClick);
        ((SetupWizardActivity)activity).binding.toolbar.llcToolbarButton.setOnClickListener(previousClick);
        ((SetupWizardActivity)activity).binding.noFinishButton.setOnClickListener(cancelClick);

        ((SetupWizardActivity)activity).binding.noFinishButton.setText(context.getString(R.string.cancel));

        // Next is enabled once networks are listed; after a non-empty first page a network is always selected.
        viewModel.setEnableNextButton(!networksByIndex.isEmpty());
    }

    private void setTitle()
    {
        ((SetupWizardActivity) activity).binding.toolbar.tvToolbarBackButtonTitle.setText(context.getString(R.string.network));
    }

    private void setupView()
    {
        setTitle();
        setButtons();
    }

    /**
     * The chosen network is already in the view model, so only the waiting text depends on the
     * register choice. Preferences are saved and the waiting panel is shown before the send is
     * requested.
     */
    private void onSendClicked(View view)
    {
        if(viewModel.isRegisterCmtCloud)
        {
            binding.tvWaiting.setText(R.string.node_registered_waiting_for_lora_session_activation);
        }
        else
        {
            binding.tvWaiting.setText(R.string.waiting_for_lora_session_activation);
        }

        viewModel.saveSharedPreferencesCloudV2();
        startWaitLoraSessionActivation();
        viewModel.sendCloudV2config();
    }

    private void setupRecyclerView()
    {
        adapter = new RadioGroupAdapter(getActivity(), networkItems, R.layout.item_radio_group_two_tv,this);
        // Marks the first row as chosen before any data arrives, matching the network that
        // observeSetNetworks preselects.
        adapter.selectedPosition = 0;
        binding.rvCmtCloudNetworks.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Child views go back to the shared pool when the RecyclerView is detached.
        layoutManager.setRecycleChildrenOnDetach(true);
        binding.rvCmtCloudNetworks.setLayoutManager(layoutManager);
    }

    private void setupPagination() {
        // Empties the view model's network LiveData and replaces networksByIndex, so the next
        // batch delivered is handled by the first-load branch.
        clearNetworks(); // clear any previous stored networks

        // Adding pagination
        binding.rvCmtCloudNetworks.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                assert manager != null;
                int visibleItemCount = manager.getChildCount();
                int totalItemCount = manager.getItemCount();
                int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();

                // Load more data when the second-to-last item is visible
                if (!isLoadingMore) {
                    // Asks for more once the last visible row is within two of the end. For
                    // example, with 20 items and 6 visible from position 12: 6 + 12 = 18 >= 18, so
                    // the current page is requested.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount - 2
                    ) {
                        // The flag is set before the request, so the scroll events that follow
                        // don't send the same request again.
                        isLoadingMore = true;
                        viewModel.getCloudV2Networks(page);
                    }
                }
            }
        });

        // The first page comes from initialGetCloudV2Networks rather than
        // getCloudV2Networks(page). isLoadingMore is set first, so scrolling during that load
        // requests nothing.
        if (isInitialFetchPending)
        {
            isLoadingMore = true;
            viewModel.initialGetCloudV2Networks();
            isInitialFetchPending = false;
        }
    }

    private void clearNetworks() {
        viewModel.clearNetworksLiveData();
        networksByIndex = new HashMap<>(); // clears the index-to-network mapping
    }

    /**
     * Cancels any pending request, then swaps the waiting panel back for the list and shows the
     * activity's toolbar and buttons again.
     */
    public void finishWaitLoraSessionActivation()
    {
        viewModel.cancelPetition();
        ((SetupWizardActivity)activity).isToolbarVisible(true);
        ((SetupWizardActivity)activity).isButtonNavigationVisible(true);
        binding.llNetworks.setVisibility(View.VISIBLE);
        binding.cpbNodeRegister.setVisibility(View.GONE);
        binding.llcLoraSessionActivation.setVisibility(View.GONE);
        binding.cpbNodeRegister.finish();
    }

    /**
     * Finishing the timer first means a retry restarts it at 30000L. The activity's bars are
     * hidden while the waiting panel replaces the list.
     */
    private void startWaitLoraSessionActivation()
    {
        binding.cpbNodeRegister.finish();
        ((SetupWizardActivity)activity).isToolbarVisible(false);
        ((SetupWizardActivity)activity).isButtonNavigationVisible(false);
        binding.llcLoraSessionActivation.setVisibility(View.VISIBLE);
        binding.llNetworks.setVisibility(View.GONE);
        binding.cpbNodeRegister.setVisibility(View.VISIBLE);
        binding.cpbNodeRegister.start(30000L);
    }

    public void retryLoraSessionActivation()
    {
        // Shows the waiting panel again and asks the view model to wait for activation, without
        // resending the configuration.
        startWaitLoraSessionActivation();
        viewModel.waitLoraSessionActivation();
    }

    /**
     * Observers cases
     */

    public void observeSetupWizardEvents(SetupWizardEvent setupWizardEvent)
    {
        int ordinal = setupWizardEvent.ordinal();
        // Any of these five ordinals ends the wait; the check depends on the declaration order of
        // SetupWizardEvent.
        if (ordinal == 4 || ordinal == 11 || ordinal == 16 || ordinal == 23 || ordinal == 25)
        {
            finishWaitLoraSessionActivation();
        }
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        activity = getActivity();
        ((AppComponent2) ((App) activity.getApplication()).getAppComponent()).inject(this);
        // Unlike the other two steps, this one fetches the view model in onCreateView rather than
        // here.
        listener = (SetupWizardListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = CloudNetworksBinding.inflate(inflater, container, false);
        // Must come before setupRecyclerView and onViewCreated, which both use viewModel.
        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(ConfigState.class);

        setupRecyclerView();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        setupView();
        // Both observers are registered before setupPagination clears the list and starts the
        // first fetch.
        viewModel.cloudV2Networks.observe(getViewLifecycleOwner(), cmtNetworks -> observeSetNetworks(cmtNetworks));
        viewModel.setupWizardEvent.observe(getViewLifecycleOwner(), setupWizardEvent -> observeSetupWizardEvents(setupWizardEvent));

        viewModel.isNetworksListShown = true;
        setupPagination();
    }

    @Override
    public void onRadioButtonClicked(int pos) {
        // pos is the adapter position, which is also the key in networksByIndex; requireNonNull
        // throws NullPointerException if no network is stored at that position.
        viewModel.networkId = Objects.requireNonNull(networksByIndex.get(pos)).getId();
        viewModel.networkName = Objects.requireNonNull(networksByIndex.get(pos)).getName();
        viewModel.networkToken = Objects.requireNonNull(networksByIndex.get(pos)).getNetworkToken();
        setClicked(true);
    }

}
