/*
 * Hosts the download flow in one fragment container, which shows either the form or the progress
 * fragment; both share the activity-scoped DownloadDataViewModel. Start checks the range, starts
 * the download and swaps in the progress fragment. Stop or back during a download stops it and
 * brings back the form; otherwise they close the screen. A result or an error from the view model
 * leads to showDone, which hides both buttons and swaps the back toolbar for the close toolbar.
 * Injection runs before the view model is built, because the factory comes from it.
 */
package com.brivano.loadsensing.wsapp.ui.screens.downloaddata;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.app.download.DownloadDataViewModel;

import java.util.List;

import javax.inject.Inject;

import activities.BaseActivity;
import app.databinding.ActivityDownloadDataBinding;
import app.di.AppComponent2;
import app.input.SingleEvent;
import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

/**
 * Download of the node's historic data. The form (DownloadDataFragment: time zone, days or all
 * data) sits in fcv_download_data_fragment; the start button runs the download and shows
 * DownloadDataPerformingFragment. Cancel stops a running download and goes back to the form;
 * once done, the close toolbar ends the screen.
 */
public class DownloadDataActivity extends BaseActivity {

    @Inject
    public ViewModelFactory viewModelFactory;
    public DownloadDataViewModel viewModel;
    public FragmentNavigator navigator;
    public ActivityDownloadDataBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DownloadDataActivity.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppComponent2) ((App) getApplication()).getAppComponent()).inject(this);
        binding = ActivityDownloadDataBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        navigator = new FragmentNavigator(this, getSupportFragmentManager());
        // The fragments get the view model with the activity as owner, so they share this instance
        // and the form's choices reach startDownload.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(DownloadDataViewModel.class);
        binding.setDataDownloadViewmodel(viewModel);
        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        binding.setLifecycleOwner(this);

        binding.toolbar.tvToolbarBackButtonTitle.setText(R.string.download_data);
        binding.toolbar.llcToolbarButton.setOnClickListener(view -> onBackPressed());
        binding.toolbarBinding.tvToolbarCloseButtonTitle.setText(R.string.download_data);
        binding.toolbarBinding.llcToolbarButton.setOnClickListener(view -> finish());
        // The close toolbar stays hidden until showDone; while the download is being set up or
        // running, only the back toolbar shows.
        binding.toolbarBinding.getRoot().setVisibility(View.GONE);

        binding.startButton.setOnClickListener(this::onStartClick);
        binding.stopButton.setOnClickListener(this::onStopClick);

        // Both streams carry SingleEvents, so each result or error is acted on once, even when the
        // observer attaches again after the activity is recreated.
        viewModel.downloadResultLiveData.observe(this, this::observeDownloadResult);
        viewModel.downloadErrorLiveData.observe(this, this::observeDownloadError);
        viewModel.getSensorConfig();

        // The form is added only on first creation; after recreation the fragment manager restores
        // whichever fragment was showing.
        if (savedInstanceState == null) {
            navigator.replaceFragmentWithoutAnimationBackStack(new DownloadDataFragment(), R.id.fcv_download_data_fragment);
        }
    }

    private void onStartClick(View view) {
        // With an invalid range a toast is shown and nothing else changes, so the form stays up.
        if (!viewModel.isRangeValid()) {
            Toast.makeText(this, R.string.download_data_choose_days, Toast.LENGTH_SHORT).show();
            return;
        }
        // Hiding start keeps a second download from being started over the running one.
        binding.startButton.setVisibility(View.GONE);
        viewModel.startDownload();
        navigator.replaceFragment(new DownloadDataPerformingFragment(), R.id.fcv_download_data_fragment);
    }

    private void onStopClick(View view) {
        // The downloading flag picks the action: while a download runs the button stops it,
        // otherwise it closes the screen.
        if (viewModel.downloading) {
            viewModel.stopDownload();
            showForm();
        } else {
            finish();
        }
    }

    /**
     * Shows again every control hidden by onStartClick or showDone. A fresh form fragment slides
     * back in and fills its fields from the shared view model.
     */
    private void showForm() {
        binding.startButton.setVisibility(View.VISIBLE);
        binding.stopButton.setVisibility(View.VISIBLE);
        binding.toolbar.getRoot().setVisibility(View.VISIBLE);
        binding.toolbarBinding.getRoot().setVisibility(View.GONE);
        navigator.replaceFragmentReverseAnimation(new DownloadDataFragment(), R.id.fcv_download_data_fragment);
    }

    private void observeDownloadResult(SingleEvent<List<String>> event) {
        // getContentIfNotHandled returns the content only the first time, so an event already
        // handled gives null and is skipped.
        if (event.getContentIfNotHandled() != null) {
            showDone();
        }
    }

    private void observeDownloadError(SingleEvent<Throwable> event) {
        if (event.getContentIfNotHandled() != null) {
            showDone();
        }
    }

    /**
     * The download ended: only the close toolbar is left to leave the screen.
     */
    private void showDone() {
        binding.startButton.setVisibility(View.GONE);
        binding.stopButton.setVisibility(View.GONE);
        binding.toolbar.getRoot().setVisibility(View.GONE);
        binding.toolbarBinding.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBackPressed() {
        // Back behaves the same as the stop button.
        if (viewModel.downloading) {
            viewModel.stopDownload();
            showForm();
        } else {
            finish();
        }
    }
}
