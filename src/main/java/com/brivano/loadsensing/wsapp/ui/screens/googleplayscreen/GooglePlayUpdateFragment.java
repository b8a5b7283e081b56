/*
 * Runs a flexible in-app update through the Play Core AppUpdateManager and shows its download
 * progress. onAttach injects dependencies and gets the activity-scoped WelcomeScreenViewModel.
 * onCreateView creates the manager and observes the view model's AppUpdateInfo LiveData, and each
 * emitted value starts the update flow through updateFlowLauncher. An accepted flow registers an
 * install-state listener that fills the progress bar while downloading; once the download
 * finishes, a snackbar offers an install action that completes the update and relaunches
 * MainActivity. A cancelled flow flags the view model and pops this fragment, and onDestroyView
 * unregisters any listener still held.
 */
package com.brivano.loadsensing.wsapp.ui.screens.googleplayscreen;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.screens.main.MainActivity;

import javax.inject.Inject;

import app.ui.base.BaseFragment;

import app.databinding.GooglePlayUpdateBinding;

import app.di.AppComponent2;

import timber.log.Timber;

import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.brivano.loadsensing.wsapp.app.welcome.WelcomeScreenViewModel;

public final class GooglePlayUpdateFragment extends BaseFragment {
    public GooglePlayUpdateBinding binding;
    public FragmentActivity activity;
    public WelcomeScreenViewModel viewModel;
    /**
     * Created in onCreateView and null when there was no Context then, in which case no flow
     * starts and no listener is registered.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * Holds the listener registered by monitorUpdateProgress so onDestroyView can unregister it if
     * the install never reached a final state.
     */
    private InstallStateUpdatedListener installStateListener;
    @Inject
    public ViewModelFactory mViewModelFactory;


    /**
     * Registered when the field is initialised, which is while the fragment is being constructed,
     * because activity result launchers must be registered before the fragment is created.
     */
    public final ActivityResultLauncher<IntentSenderRequest> updateFlowLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            onUpdateFlowResult(GooglePlayUpdateFragment.this, result);
        }
    });

    /**
     * Handles the result of the Play update dialog: -1 (RESULT_OK) starts progress monitoring, 0
     * (RESULT_CANCELED) leaves the screen, and any other code is only logged.
     */
    private static final void onUpdateFlowResult(GooglePlayUpdateFragment fragment, ActivityResult result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        int resultCode = result.getResultCode();
        if (resultCode != -1) {
            if (resultCode == 0) {
                // The user cancelled the update flow
                WelcomeScreenViewModel welcomeScreenViewModel = fragment.viewModel;
                if (welcomeScreenViewModel != null) {
                    welcomeScreenViewModel.setNavigateBackFromGooglePlayUpdateLiveData(true);
                }
                // The view model flag is set before popping so whoever observes it learns that the
                // user came back without updating.
                fragment.getParentFragmentManager().popBackStack();
                return;
            }
            // The fragment stays on screen here with its progress bar hidden.
            Timber.i("Update flow failed with resultCode:%s", Integer.valueOf(resultCode));
            return;
        }
        // The update was accepted; follow its download progress.
        fragment.monitorUpdateProgress();
    }

    /**
     * Only called after the user accepts, so the listener tracks just the download that flow
     * started.
     */
    private final void monitorUpdateProgress() {

        // The listener is held in a mutable box so its own callback can reach it and unregister
        // itself when the install ends.
        Ref.ObjectRef<InstallStateUpdatedListener> listener = new Ref.ObjectRef<>();
        listener.element = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(InstallState state) {
                onInstallStateUpdated(GooglePlayUpdateFragment.this, listener, state);
            }
        };
        AppUpdateManager appUpdateManager = this.appUpdateManager;
        if (appUpdateManager != null) {
            appUpdateManager.registerListener(listener.element);
            // Stored only after registration succeeds, so onDestroyView never unregisters a
            // listener that was never added.
            this.installStateListener = listener.element;
        }
    }


    public final void onBackPressed() {
        FragmentManager parentFragmentManager = getParentFragmentManager();
        parentFragmentManager.popBackStack();
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        FragmentActivity fragmentActivity = getActivity();
        this.activity = fragmentActivity;
        // The activity can be null if the fragment is not attached to a FragmentActivity; then
        // injection is skipped and the view model stays null.
        Application application = fragmentActivity != null ? fragmentActivity.getApplication() : null;
        App app = application instanceof App ? (App) application : null;
        if (app != null) {
            AppComponent2 appComponent = app.getAppComponent();
            if (appComponent != null) {
                ((AppComponent2) appComponent).inject(this);
            }
        }
        FragmentActivity fragmentActivity2 = this.activity;
        // Scoped to the activity, so this fragment shares the WelcomeScreenViewModel instance that
        // the activity's other screens use; getMViewModelFactory throws if injection did not run.
        this.viewModel = fragmentActivity2 != null ? (WelcomeScreenViewModel) new ViewModelProvider(fragmentActivity2, getMViewModelFactory()).get(WelcomeScreenViewModel.class) : null;
        FragmentActivity fragmentActivity3 = this.activity;
        FragmentNavigator fragmentNavigator = new FragmentNavigator(fragmentActivity3, fragmentActivity3 != null ? fragmentActivity3.getSupportFragmentManager() : null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        GooglePlayUpdateBinding inflate = GooglePlayUpdateBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setBinding(inflate);
        Context context = getContext();
        // The manager must exist before the observer below is added, because startAppUpdateFlow
        // returns without doing anything when the manager is null.
        this.appUpdateManager = context != null ? AppUpdateManagerFactory.create(context) : null;
        setupView();
        WelcomeScreenViewModel welcomeScreenViewModel = this.viewModel;
        if (welcomeScreenViewModel != null) {
            LiveData<AppUpdateInfo> appUpdateInfoLiveData = welcomeScreenViewModel.appUpdateInfoLiveData;
            if (appUpdateInfoLiveData != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                // Observed with the view lifecycle, so updates stop when the view is destroyed and
                // a recreated view starts the flow again for the current value.
                appUpdateInfoLiveData.observe(viewLifecycleOwner, this::startAppUpdateFlow);
            }
        }
        return getBinding().getRoot();
    }

    @Override
    public final void onDestroyView() {
        // Unregistering here covers the case where the view goes away mid-download, before the
        // listener removes itself on a final state.
        if (appUpdateManager != null && installStateListener != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
        this.installStateListener = null;
        super.onDestroyView();
    }

    private final void setupView() {
        setupProgressBar();
    }

    private final void setupProgressBar() {
        // 8 is View.GONE; the bar stays hidden until the first downloading state arrives.
        getBinding().progressBar.setVisibility(8);
    }

    public final void startAppUpdateFlow(AppUpdateInfo appUpdateInfo) {
        AppUpdateManager appUpdateManager;
        if ((appUpdateManager = this.appUpdateManager) == null) {
            return;
        }
        // Update type 0 is AppUpdateType.FLEXIBLE, so the download runs in the background while
        // the app stays usable.
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, this.updateFlowLauncher, AppUpdateOptions.newBuilder(0).build());
    }

    private static final void onInstallStateUpdated(GooglePlayUpdateFragment fragment, Ref.ObjectRef listener, InstallState state) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(state, "state");
        // Install status codes from Play Core: 2 is DOWNLOADING, 5 is FAILED and 11 is DOWNLOADED;
        // every other status is ignored.
        int installStatus = state.installStatus();
        if (installStatus != 2) {
            // Both final states unregister the listener first, so no further states reach this
            // fragment after success or failure.
            if (installStatus == 5 || installStatus == 11) {
                InstallStateUpdatedListener installStateUpdatedListener = (InstallStateUpdatedListener) listener.element;
                if (installStateUpdatedListener != null) {
                    AppUpdateManager appUpdateManager = fragment.appUpdateManager;
                    if (appUpdateManager != null) {
                        appUpdateManager.unregisterListener(installStateUpdatedListener);
                    }
                }
                if (state.installStatus() == 11) {
                    fragment.popupSnackbarForCompleteUpdate();
                    return;
                } else {
                    Timber.e("Update failed with error code: %s", Integer.valueOf(state.installErrorCode()));
                    return;
                }
            }
            return;
        }
        long bytesDownloaded = state.bytesDownloaded();
        long totalBytesToDownload = state.totalBytesToDownload();
        // A zero total is skipped, which avoids dividing by zero before the size is known.
        if (totalBytesToDownload != 0) {
            // Multiplying before dividing keeps integer precision: 2,500,000 of 10,000,000 bytes
            // gives 250,000,000 / 10,000,000 = 25 percent.
            int progress = (int) ((bytesDownloaded * 100) / totalBytesToDownload);
            fragment.getBinding().progressBar.setVisibility(0);
            fragment.updateProgressBar(progress);
        }
    }

    private final void updateProgressBar(int progress) {
        getBinding().progressBar.setProgress(progress);
    }

    private final void popupSnackbarForCompleteUpdate() {
        // Length -2 is Snackbar.LENGTH_INDEFINITE, so the prompt stays until the user acts on it.
        Snackbar make = Snackbar.make(getBinding().getRoot(), R.string.an_update_has_just_been_downloaded, -2);
        Intrinsics.checkNotNullExpressionValue(make, "make(...)");
        make.setAction(R.string.install_app, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onInstallClicked(GooglePlayUpdateFragment.this, view);
            }
        });
        Context context = getContext();
        if (context != null) {
            make.setActionTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }
        make.show();
    }

    private static final void onInstallClicked(GooglePlayUpdateFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Hides the progress bar again before installing, because the download it tracked is
        // finished.
        fragment.getBinding().progressBar.setVisibility(8);
        AppUpdateManager appUpdateManager = fragment.appUpdateManager;
        if (appUpdateManager != null) {
            appUpdateManager.completeUpdate();
        }
        // completeUpdate and the relaunch are started independently; the relaunch does not wait
        // for any result from the manager.
        fragment.restartApp();
    }

    private final void restartApp() {
        View view = getView();
        if (view != null) {
            // Posted on the fragment's view with a 1000 ms delay; if the view is already gone, no
            // relaunch is scheduled.
            view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    relaunchMainActivity(GooglePlayUpdateFragment.this);
                }
            }, 1000L);
        }
    }

    private static final void relaunchMainActivity(GooglePlayUpdateFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
        // 268468224 is FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TASK, so
        // MainActivity starts in a fresh task with the old stack cleared.
        intent.addFlags(268468224);
        fragment.startActivity(intent);
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Throws if the field is still null, which happens when onAttach could not reach an App to
     * inject from.
     */
    public final ViewModelFactory getMViewModelFactory() {
        ViewModelFactory viewModelFactory = this.mViewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModelFactory");
        return null;
    }

    public final void setMViewModelFactory(ViewModelFactory viewModelFactory) {
        Intrinsics.checkNotNullParameter(viewModelFactory, "<set-?>");
        this.mViewModelFactory = viewModelFactory;
    }

    /**
     * Throws if called before onCreateView has set the binding, for example from a late callback.
     */
    public final GooglePlayUpdateBinding getBinding() {
        GooglePlayUpdateBinding googlePlayUpdateBinding = this.binding;
        if (googlePlayUpdateBinding != null) {
            return googlePlayUpdateBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(GooglePlayUpdateBinding googlePlayUpdateBinding) {
        Intrinsics.checkNotNullParameter(googlePlayUpdateBinding, "<set-?>");
        this.binding = googlePlayUpdateBinding;
    }
}
