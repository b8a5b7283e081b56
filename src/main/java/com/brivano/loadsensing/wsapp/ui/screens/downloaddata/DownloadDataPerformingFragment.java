/*
 * Shows the outcome of a data download, using the DownloadDataViewModel held by the activity. Both
 * the result observer and the error observer call showResult, which hides the progress layout,
 * shows the result layout and sets its text. The observers are bound to the view's lifecycle, so
 * they are removed before onDestroyView clears the binding they write to.
 */
package com.brivano.loadsensing.wsapp.ui.screens.downloaddata;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.app.download.DownloadDataViewModel;

import java.util.List;

import javax.inject.Inject;

import app.databinding.FragmentDownloadDataPerformingBinding;
import app.di.AppComponent2;
import app.input.SingleEvent;
import app.ui.base.BaseFragment;
import app.ui.helpers.ViewModelFactory;

/**
 * Shown while the data downloads; then the files written (one name a line) or that it failed.
 */
public class DownloadDataPerformingFragment extends BaseFragment {

    @Inject
    public ViewModelFactory viewModelFactory;
    public DownloadDataViewModel viewModel;
    public FragmentDownloadDataPerformingBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((AppComponent2) ((App) requireActivity().getApplication()).getAppComponent()).inject(this);
        // The view model comes from the activity, not the fragment, so this screen reads the same
        // download state as the screen that started the download.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DownloadDataViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentDownloadDataPerformingBinding.inflate(inflater, container, false);
        // Observers are tied to getViewLifecycleOwner, so each new view registers its own and none
        // outlive the binding.
        viewModel.downloadResultLiveData.observe(getViewLifecycleOwner(), this::observeResult);
        viewModel.downloadErrorLiveData.observe(getViewLifecycleOwner(), this::observeError);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cleared after the view is gone; the view-lifecycle observers have already stopped, so no
        // callback reaches the null binding.
        binding = null;
        super.onDestroyView();
    }

    private void observeResult(SingleEvent<List<String>> event) {
        // For example, ["a.csv", "b.csv"] fills download_data_done with "a.csv\nb.csv", one name
        // per line, and an empty list shows download_data_no_data instead.
        List<String> files = event.getContent();
        showResult(files.isEmpty() ? getString(R.string.download_data_no_data)
                : getString(R.string.download_data_done, String.join("\n", files)));
    }

    private void observeError(SingleEvent<Throwable> event) {
        // The throwable is not read, so every failure shows the same text.
        showResult(getString(R.string.download_data_failed));
    }

    private void showResult(String text) {
        binding.downloadDataPerformingLayout.setVisibility(View.GONE);
        binding.downloadDataResultLayout.setVisibility(View.VISIBLE);
        binding.downloadDataResultText.setText(text);
    }
}
