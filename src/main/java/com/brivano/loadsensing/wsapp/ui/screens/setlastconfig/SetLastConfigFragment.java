/*
 * Lets the user choose one of four radio types, shows the saved settings of the chosen type in its
 * own panel, and sends them to the node through SetLastConfigViewModel. The view model is
 * activity-scoped and loadLastConfig is called in onAttach, before onCreateView reads its saved
 * fields. Radio list clicks go to setRadioType, and the fragment reacts to three LiveData. The
 * radio type switches panels and the primary button, the applying flag locks the buttons, and a
 * one-shot result either opens the setup wizard and closes the activity or shows an error dialog.
 */
package com.brivano.loadsensing.wsapp.ui.screens.setlastconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.app.setlastconfig.SetLastConfigViewModel;
import com.brivano.loadsensing.wsapp.models.RadioItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import adapters.RadioButtonListener;
import adapters.RadioGroupAdapter;
import app.databinding.SetLastConfigFragmentBinding;
import app.di.AppComponent2;
import app.input.SingleEvent;
import app.ui.base.BaseFragment;
import app.ui.helpers.ViewModelFactory;
import dialogs.ConfirmationDialog;
import com.brivano.loadsensing.wsapp.ui.screens.setupwizard.SetupWizardActivity;

/**
 * The last configuration: pick the radio type (off, edge gateway, cloud V1, cloud V2) and see its
 * saved settings, one panel each; the primary button sends them to the node and then shows the
 * setup wizard's "node configured" step.
 */
public class SetLastConfigFragment extends BaseFragment implements RadioButtonListener {

    @Inject
    public ViewModelFactory viewModelFactory;
    public SetLastConfigViewModel viewModel;
    public FragmentActivity activity;
    public SetLastConfigFragmentBinding binding;
    /**
     * Created with each view and dismissed in onDestroyView if still showing, so it does not
     * outlive the view.
     */
    public ConfirmationDialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = requireActivity();
        ((AppComponent2) ((App) activity.getApplication()).getAppComponent()).inject(this);
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(SetLastConfigViewModel.class);
        // Called before onCreateView, where showSavedSettings reads the edge, cloud and cloud V2
        // fields of the view model.
        viewModel.loadLastConfig();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SetLastConfigFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        dialog = new ConfirmationDialog(activity);

        binding.toolbar.tvToolbarBackButtonTitle.setText(R.string.set_last_config);
        // Both back controls go through activity.onBackPressed, so the activity's check on
        // applyingLiveData applies to them as well.
        binding.toolbar.llcToolbarButton.setOnClickListener(view -> activity.onBackPressed());
        binding.secondaryButton.setOnClickListener(view -> activity.onBackPressed());
        binding.primaryButton.setOnClickListener(view -> viewModel.setLastConfig());

        // Fills every panel once; showRadioType later only chooses which of them is visible.
        showSavedSettings();
        setupRadioTypes();

        // Observed after setupRadioTypes has built the list; a value that is already set is
        // delivered at once and sets the panels and the primary button.
        viewModel.radioTypeLiveData.observe(getViewLifecycleOwner(), this::showRadioType);
        viewModel.applyingLiveData.observe(getViewLifecycleOwner(), this::observeApplying);
        viewModel.configAppliedLiveData.observe(getViewLifecycleOwner(), this::observeConfigApplied);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared so the fragment does not keep views after they are destroyed.
        binding = null;
        super.onDestroyView();
    }

    private void setupRadioTypes() {
        List<RadioItem> items = new ArrayList<>();
        // selectedPosition below is set straight from the stored radio type value, so the order of
        // these items must match the values of the four constants.
        items.add(new RadioItem(getString(R.string.radio_off), null, SetLastConfigViewModel.RADIO_OFF));
        items.add(new RadioItem(getString(R.string.radio_edge_gateway), null, SetLastConfigViewModel.RADIO_EDGE));
        items.add(new RadioItem(getString(R.string.radio_cloud_v1), null, SetLastConfigViewModel.RADIO_CLOUD_V1));
        items.add(new RadioItem(getString(R.string.radio_cloud_v2), null, SetLastConfigViewModel.RADIO_CLOUD_V2));
        RadioGroupAdapter adapter = new RadioGroupAdapter(activity, items, R.layout.item_radio_group_two_tv, this);
        Integer selected = viewModel.radioTypeLiveData.getValue();
        // Falls back to -1 when no radio type is set yet.
        adapter.selectedPosition = selected != null ? selected : -1;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
    }

    private void showSavedSettings() {
        binding.titledTextOne.setTitle(R.string.radio_type);
        // The off panel shows only the type name and the node id taken from App.nodeId.
        binding.titledTextOne.setText(getString(R.string.radio_off));
        binding.titledTextTwo.setTitle(R.string.node_id);
        binding.titledTextTwo.setText(String.valueOf(App.nodeId));

        binding.titledTextThree.setTitle(R.string.radio_type);
        binding.titledTextThree.setText(getString(R.string.radio_edge_gateway));
        binding.titledTextFour.setTitle(R.string.network_id);
        binding.titledTextFour.setText(savedOrNot(viewModel.edgeNetworkId));
        binding.passwordOne.setTitle(R.string.password);
        binding.passwordOne.setPassword(viewModel.edgePassword);

        binding.titledTextFive.setTitle(R.string.radio_type);
        binding.titledTextFive.setText(getString(R.string.radio_cloud_v1));
        binding.titledTextSix.setTitle(R.string.server_id);
        binding.titledTextSix.setText(savedOrNot(viewModel.cloudServerId));
        binding.passwordTwo.setTitle(R.string.password);
        binding.passwordTwo.setPassword(viewModel.cloudPassword);

        binding.titledTextSeven.setTitle(R.string.email);
        // Cloud V2 values are strings, and an empty one is shown as not saved, while the integer
        // ids use -1 through savedOrNot.
        binding.titledTextSeven.setText(viewModel.cloudV2Email.isEmpty()
                ? getString(R.string.last_config_not_saved) : viewModel.cloudV2Email);
        binding.titledTextEight.setTitle(R.string.network_token);
        binding.titledTextEight.setText(viewModel.cloudV2NetworkToken.isEmpty()
                ? getString(R.string.last_config_not_saved) : viewModel.cloudV2NetworkToken);
        binding.passwordThree.setTitle(R.string.password);
        binding.passwordThree.setPassword(viewModel.cloudV2Password);
    }

    /**
     * For example, 42 is shown as 42, while -1 becomes the not-saved text.
     */
    private String savedOrNot(int id) {
        return id == -1 ? getString(R.string.last_config_not_saved) : String.valueOf(id);
    }

    @Override
    public final void onRadioButtonClicked(int radioType) {
        viewModel.setRadioType(radioType);
    }

    private void showRadioType(Integer radioType) {
        int type = radioType != null ? radioType : -1;
        // At most one panel is visible for a set type; a null type becomes -1 here.
        binding.firstPanel.setVisibility(type == SetLastConfigViewModel.RADIO_OFF ? View.VISIBLE : View.GONE);
        binding.secondPanel.setVisibility(type == SetLastConfigViewModel.RADIO_EDGE ? View.VISIBLE : View.GONE);
        binding.thirdPanel.setVisibility(type == SetLastConfigViewModel.RADIO_CLOUD_V1 ? View.VISIBLE : View.GONE);
        binding.fourthPanel.setVisibility(type == SetLastConfigViewModel.RADIO_CLOUD_V2 ? View.VISIBLE : View.GONE);
        // The button needs three things: no apply in progress, a chosen type, and saved settings
        // for it according to isRadioTypeConfigured.
        binding.primaryButton.setEnabled(!Boolean.TRUE.equals(viewModel.applyingLiveData.getValue())
                && radioType != null && viewModel.isRadioTypeConfigured(type));
    }

    private void observeApplying(Boolean applying) {
        boolean busy = Boolean.TRUE.equals(applying);
        binding.secondaryButton.setEnabled(!busy);
        // Uses the same rule as showRadioType, recomputed here because either LiveData can change
        // first; the secondary button is locked only while applying.
        binding.primaryButton.setEnabled(!busy && viewModel.radioTypeLiveData.getValue() != null
                && viewModel.isRadioTypeConfigured(viewModel.radioTypeLiveData.getValue()));
    }

    private void observeConfigApplied(SingleEvent<Boolean> event) {
        // A null content means there is nothing to act on, so the event is ignored.
        Boolean applied = event.getContentIfNotHandled();
        if (applied == null) {
            return;
        }
        if (applied) {
            // The wizard opens on its "node configured" step; its back comes back here.
            Intent intent = new Intent(activity, SetupWizardActivity.class);
            intent.putExtra("KEY_FROM_LAST_CONFIG", true);
            startActivity(intent);
            activity.finish();
        } else {
            // On failure the dialog shows a single OK button that only closes it, and the screen
            // stays open.
            dialog.setTitleText(R.string.error);
            dialog.setDescription(R.string.set_last_config_failed);
            dialog.showNegativeButton(false);
            dialog.setPositiveButton(R.string.ok, view -> dialog.dismiss());
            dialog.show();
        }
    }
}
