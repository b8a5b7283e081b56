/*
 * Edits the list of DIG sensor addresses. The adapter reads fragment.addresses on every bind and
 * count, so the field is the only copy the screen shows. Each change notifies the adapter first
 * and then sends the same list to the view model. Arguments are read in onCreateView before the
 * adapter is built. For GMM only, a change of config id from digConfigIdLiveData empties the list.
 */
package com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponent2;
import app.sensor.settings.SensorSettingsViewModel;
import app.ui.base.BaseFragment;
import app.ui.helpers.ViewModelFactory;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.ls.lib.nodes.dig.DigNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * The sensor addresses of a DIG configuration screen, shown inside that screen. Arguments:
 * "typeOfSensor", "addressesList" and, for generic Modbus, "configId". An address is added only
 * when it is valid for the type of sensor, not yet in the list and below the type's sensor limit;
 * each change of the list goes to the screen through
 * {@link SensorSettingsViewModel#updateDigAddressesList(List)}.
 */
public class AddressesListFragment extends BaseFragment {

    @Inject
    public ViewModelFactory viewModelFactory;
    public SensorSettingsViewModel viewModel;
    public FragmentActivity activity;

    public DigNode.TypeOfSensor typeOfSensor;
    /**
     * Null when the argument is absent; it is passed as-is to checkMaxSensorsAllowed.
     */
    public Integer configId;
    /**
     * Replaced by the argument list when one is given, and by a new list on a config change; the
     * adapter always reaches it through the fragment, so it follows each replacement.
     */
    public List<Integer> addresses = new ArrayList<>();

    public EditText etAddress;
    public AddressAdapter adapter;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        ((AppComponent2) ((App) activity.getApplication()).getAppComponent()).inject(this);
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(SensorSettingsViewModel.class);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_addresses_list, container, false);

        // Has to run before the adapter and the GMM check below, since both depend on typeOfSensor
        // and addresses.
        setArgumentsValues();

        etAddress = view.findViewById(R.id.etAddress);
        RecyclerView rvAddresses = view.findViewById(R.id.rvAddresses);
        rvAddresses.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AddressAdapter(this);
        rvAddresses.setAdapter(adapter);
        view.findViewById(R.id.btnAddAddress).setOnClickListener(v -> addAddress());

        // Other sensor types keep their list for the whole screen; only GMM reacts to config id
        // changes.
        if (typeOfSensor == DigNode.TypeOfSensor.GMM) {
            viewModel.digConfigIdLiveData.observe(getViewLifecycleOwner(),
                    id -> onConfigIdChanged((Integer) id));
        }
        return view;
    }

    private void setArgumentsValues() {
        Bundle args = getArguments();
        if (args != null) {
            typeOfSensor = (DigNode.TypeOfSensor) args.getSerializable("typeOfSensor");
            // getInt returns 0 for a missing key, so without this check a missing id would look
            // like config 0; here it stays null instead.
            if (args.containsKey("configId")) {
                configId = args.getInt("configId");
            }
            List<Integer> list = args.getIntegerArrayList("addressesList");
            if (list != null) {
                addresses = list;
            }
        }
    }

    /**
     * A generic Modbus model change gives another config id, whose sensors start with no
     * addresses.
     */
    private void onConfigIdChanged(Integer newConfigId) {
        // An equal id is ignored. For example, if the arguments give config 3 with [1, 2], an
        // emitted 3 keeps the list, while an emitted 5 empties it and sends [] to the view model.
        if (newConfigId != null && !Objects.equals(newConfigId, configId)) {
            configId = newConfigId;
            addresses = new ArrayList<>();
            adapter.notifyDataSetChanged();
            viewModel.updateDigAddressesList(addresses);
        }
    }

    private void addAddress() {
        Integer address;
        try {
            // Empty text or any non-number fails here and is reported as an invalid address.
            address = Integer.parseInt(etAddress.getText().toString());
        } catch (NumberFormatException e) {
            etAddress.setError(getString(R.string.invalid_address));
            return;
        }
        // The checks run in order: validity, then duplicate, then limit. Only the first failing
        // check's message is shown.
        if (!DigNode.getAndCheckAddress(typeOfSensor, address)) {
            etAddress.setError(getString(R.string.invalid_address));
        } else if (addresses.contains(address)) {
            etAddress.setError(getString(R.string.address_already_added));
        } else if (!DigNode.checkMaxSensorsAllowed(typeOfSensor, addresses.size(), configId)) {
            etAddress.setError(getString(R.string.max_sensors_reached));
        } else {
            addresses.add(address);
            // The new row is at the last index, for example 2 after adding to [7, 9].
            adapter.notifyItemInserted(addresses.size() - 1);
            // Cleared only on success, so rejected input stays in the field for correction.
            etAddress.setText("");
            viewModel.updateDigAddressesList(addresses);
        }
    }

    public void removeAddress(int position) {
        // remove(int) removes by index, not by Integer value, which matters because the list holds
        // Integers.
        addresses.remove(position);
        adapter.notifyItemRemoved(position);
        viewModel.updateDigAddressesList(addresses);
    }

    /**
     * One row per address, with a button that removes it.
     */
    public static final class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

        /**
         * The adapter has no list of its own; it reads the fragment's current list on every call.
         */
        public final AddressesListFragment fragment;

        public AddressAdapter(AddressesListFragment fragment) {
            this.fragment = fragment;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_address, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.tvAddress.setText(String.valueOf(fragment.addresses.get(position)));
            holder.btnDeleteAddress.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind, because earlier
                // removals shift rows; NO_POSITION, for a row no longer bound, is skipped.
                int current = holder.getBindingAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    fragment.removeAddress(current);
                }
            });
        }

        @Override
        public int getItemCount() {
            return fragment.addresses.size();
        }

        public static final class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView tvAddress;
            public final View btnDeleteAddress;

            public ViewHolder(View itemView) {
                super(itemView);
                tvAddress = itemView.findViewById(R.id.tvAddress);
                btnDeleteAddress = itemView.findViewById(R.id.btnDeleteAddress);
            }
        }
    }
}
