/*
 * The download form, which writes each choice straight into the activity-scoped
 * DownloadDataViewModel: a zone id typed as text, the from and to days picked with
 * MaterialDatePicker, and an all-data switch that disables both date fields. Each time the view is
 * created, the fields are filled from the view model, so a recreated form shows the earlier
 * choices. Days are kept as the picker's epoch milliseconds (midnight UTC) and shown as yyyy-MM-dd
 * in UTC.
 */
package com.brivano.loadsensing.wsapp.ui.screens.downloaddata;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.app.download.DownloadDataViewModel;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import javax.inject.Inject;

import app.databinding.FragmentDownloadDataBinding;
import app.di.AppComponent2;
import app.ui.base.BaseFragment;
import app.ui.helpers.ViewModelFactory;

/**
 * The download form: the time zone of the files (a zone id, the phone's by default), the first
 * and last day (date pickers) or all the data.
 */
public class DownloadDataFragment extends BaseFragment {

    private static final DateTimeFormatter DAY_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    @Inject
    public ViewModelFactory viewModelFactory;
    @Inject
    public MaterialDatePicker.Builder<Long> datePickerBuilder;
    public DownloadDataViewModel viewModel;
    public FragmentDownloadDataBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((AppComponent2) ((App) requireActivity().getApplication()).getAppComponent()).inject(this);
        // The view model is fetched in onAttach with the activity as owner, so it is ready before
        // onCreateView reads it and is the same instance the activity uses.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DownloadDataViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentDownloadDataBinding.inflate(inflater, container, false);

        // getEditText may return null; the zone field is then left as it is.
        EditText zoneText = binding.tilTimeZone.getEditText();
        if (zoneText != null) {
            // The text is set before the watcher is added, so filling the field does not run the
            // watcher.
            zoneText.setText(viewModel.zoneLiveData.getValue().getId());
            zoneText.addTextChangedListener(new ZoneWatcher());
        }
        setupDateField(binding.tilFromDate, true);
        setupDateField(binding.tilToDate, false);
        // showDay skips null, so a day not picked yet leaves its field empty.
        showDay(binding.tilFromDate, viewModel.fromDateLiveData.getValue());
        showDay(binding.tilToDate, viewModel.toDateLiveData.getValue());

        // Boolean.TRUE.equals treats an unset value as false.
        boolean allData = Boolean.TRUE.equals(viewModel.allDataLiveData.getValue());
        // The switch is set before its listener is added, so restoring the state does not write
        // back to the view model.
        binding.smAllData.setChecked(allData);
        enableDates(!allData);
        binding.smAllData.setOnCheckedChangeListener((button, checked) -> {
            viewModel.allDataLiveData.setValue(checked);
            enableDates(!checked);
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Clearing the binding releases the destroyed views; callbacks that can run later, such as
        // the picker's, check it for null.
        binding = null;
        super.onDestroyView();
    }

    private void setupDateField(TextInputLayout field, boolean from) {
        EditText text = field.getEditText();
        if (text == null) {
            return;
        }
        // The day is only picked, not typed.
        text.setFocusable(false);
        // The field cannot take focus, so a tap opens the picker and no keyboard appears.
        text.setOnClickListener(view -> pickDay(field, from));
    }

    private void pickDay(TextInputLayout field, boolean from) {
        // The builder is injected and may be reused, so the title is set on every call to show the
        // right one for each field.
        MaterialDatePicker<Long> picker = datePickerBuilder
                .setTitleText(from ? R.string.from_date : R.string.to_date)
                .build();
        // The picked day is stored even if the view is gone; the field is only updated while the
        // binding still exists, since the picker can be confirmed after the form's view was
        // destroyed.
        picker.addOnPositiveButtonClickListener(selection -> {
            if (from) {
                viewModel.fromDateLiveData.setValue(selection);
            } else {
                viewModel.toDateLiveData.setValue(selection);
            }
            if (binding != null) {
                showDay(field, selection);
            }
        });
        // Separate tags keep the from and to pickers apart in the fragment manager.
        picker.show(getParentFragmentManager(), from ? "FROM_DATE" : "TO_DATE");
    }

    private static void showDay(TextInputLayout field, Long utcMillis) {
        EditText text = field.getEditText();
        if (text != null && utcMillis != null) {
            // Formats in UTC because the picker's milliseconds mark midnight UTC; at UTC-5 that
            // instant is 19:00 on the day before, so the local zone would show the wrong day.
            text.setText(DAY_FORMAT.format(Instant.ofEpochMilli(utcMillis).atZone(ZoneOffset.UTC)));
        }
    }

    private void enableDates(boolean enabled) {
        // Only the fields are disabled; the days already chosen stay in the view model.
        binding.tilFromDate.setEnabled(enabled);
        binding.tilToDate.setEnabled(enabled);
    }

    /**
     * Takes the zone typed when it is a known zone id; shows an error while it is not.
     */
    private final class ZoneWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Runs on every keystroke, so a half-typed id shows the error until it is
                // complete. ZoneId.of accepts region ids and offsets such as UTC or +02:00; an
                // invalid id throws DateTimeException and the last valid zone stays in the view
                // model.
                viewModel.zoneLiveData.setValue(ZoneId.of(s.toString().trim()));
                binding.tilTimeZone.setError(null);
            } catch (DateTimeException e) {
                binding.tilTimeZone.setError(getString(R.string.time_zone));
            }
        }
    }
}
