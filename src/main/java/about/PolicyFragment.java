/*
 * Shows a privacy policy or terms-of-use page in a WebView, chosen by a PolicyType passed in the
 * fragment arguments under the key "type". The Android lifecycle sets the order of work. onAttach
 * injects the view-model factory and fetches two activity-scoped view models, onCreateView
 * inflates the binding, reads the type and sets up the toolbar, and onViewCreated configures the
 * WebView and loads the address for that type. The back button replaces this screen with a new
 * AboutFragment.
 */
package about;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import databinding.FragmentPolicyBinding;
import app.di.AppComponent2;
import com.brivano.loadsensing.wsapp.app.main.MainViewModel;
import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.screens.aboutscreen.AboutFragment;

import kotlin.jvm.internal.Intrinsics;

import policy.PolicyType;

public final class PolicyFragment extends Fragment {
    /**
     * Shared factory for building instances that already carry the type argument; see
     * PolicyFragmentFactory.newInstance.
     */
    public static final PolicyFragmentFactory Companion = new PolicyFragmentFactory(null);
    public FragmentActivity activity;
    public ViewModelFactory mViewModelFactory;
    public FragmentNavigator fragmentNavigator;
    public FragmentPolicyBinding binding;
    public MainViewModel viewModel;
    /**
     * Starts as NO_USAGE, but onCreateView overwrites it, with null when the argument is missing
     * or of another class. Every reader maps null back to NO_USAGE.
     */
    public PolicyType type = PolicyType.NO_USAGE;
    public TermsViewModel termsViewModel;

    /**
     * Static bridge called by the back-button lambda; this$0 is the Kotlin name for the enclosing
     * instance.
     */
    public static final void onCloseClick(PolicyFragment policyFragment, View view) {
        Intrinsics.checkNotNullParameter(policyFragment, "this$0");
        policyFragment.close();
    }

    /**
     * The navigator is created in both onAttach and onCreateView, so it is null only if close runs
     * before attachment, and then the click does nothing.
     */
    private void close() {
        FragmentNavigator fragmentNavigator = this.fragmentNavigator;
        if (fragmentNavigator != null) {
            fragmentNavigator.replaceFragmentReverseAnimation(new AboutFragment(), R.id.drawer_layout);
        }

    }

    /**
     * Must run after setBinding, because getBinding throws while the binding is unset.
     * PRIVACY_POLICY and TERMS_OF_USE get their title strings, and NO_USAGE gets an empty title.
     */
    private void setupToolbar() {
        TextView textView = getBinding().toolbar.title;
        String string;
        switch (this.type == null ? PolicyType.NO_USAGE : type) {
            case PRIVACY_POLICY: {
                string = getString(R.string.privacy_policy_title);
                break;
            }
            case TERMS_OF_USE: {
                string = getString(R.string.terms_of_use_title);
                break;
            }
            default: {
                string = "";
                break;
            }
        }
        textView.setText(string);
        getBinding().toolbar.backButton.setOnClickListener(view -> onCloseClick(this, view));
    }

    /**
     * Kotlin lateinit-style accessor that throws an exception naming binding while it is unset, so
     * the trailing return null is never reached.
     */
    public final FragmentPolicyBinding getBinding() {
        FragmentPolicyBinding fragmentPolicyBinding = this.binding;
        if (fragmentPolicyBinding != null) {
            return fragmentPolicyBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Same lateinit-style accessor for the factory set through setMViewModelFactory; reading it
     * while unset throws.
     */
    public final ViewModelFactory getMViewModelFactory() {
        ViewModelFactory viewModelFactory = this.mViewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModelFactory");
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        AppComponent2 appComponent;
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Each later step in this method checks the activity for null before using it.
        this.activity = getActivity();
        FragmentActivity fragmentActivity = this.activity;
        App app = null;
        Application application = fragmentActivity != null ? fragmentActivity.getApplication() : null;
        // Injection happens only when the application is an App with a non-null component.
        // Otherwise mViewModelFactory stays unset, and with a non-null activity the
        // getMViewModelFactory calls below throw.
        if (application instanceof App) {
            app = (App) application;
        }
        if (!(app == null || (appComponent = app.getAppComponent()) == null)) {
            ((AppComponent2) appComponent).inject(this);
        }
        // Both view models are scoped to the activity, not to this fragment, so they are shared
        // with the activity's other fragments and outlive this screen. With no activity, both stay
        // null.
        this.viewModel = this.activity != null
                ? new ViewModelProvider(this.activity, getMViewModelFactory()).get(MainViewModel.class) : null;
        this.termsViewModel = this.activity != null
                ? new ViewModelProvider(this.activity, getMViewModelFactory()).get(TermsViewModel.class) : null;
        this.fragmentNavigator = new FragmentNavigator(this.activity, this.activity != null ? this.activity.getSupportFragmentManager() : null);

    }


    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PolicyType policyType;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        FragmentPolicyBinding inflate = FragmentPolicyBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setBinding(inflate);
        this.fragmentNavigator = new FragmentNavigator(this.activity, this.activity != null ? this.activity.getSupportFragmentManager() : null);
        Bundle arguments = getArguments();
        // A missing Bundle, a missing key or a value of another class each give a null type, which
        // the switches treat as NO_USAGE.
        if (arguments != null) {
            Object serializable = arguments.getSerializable("type");
            policyType = (PolicyType) (serializable instanceof PolicyType ? serializable : null);
        } else {
            policyType = null;
        }
        this.type = policyType;
        setupToolbar();
        MainViewModel mainViewModel = this.viewModel;
        if (mainViewModel != null) {
            // Sets the hasToCheckStatusWhenComeBack flag on the shared MainViewModel each time the
            // view is created; this class never clears it.
            mainViewModel.setHasToCheckStatusWhenComeBack(true);
        }
        LinearLayoutCompat linearLayoutCompat = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "getRoot(...)");
        return linearLayoutCompat;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        WebView webView = (WebView) view.findViewById(R.id.webView_privacy_policy);
        if (webView != null) {
            // A default WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            webView.setWebViewClient(new WebViewClient());
        }
        WebSettings settings = webView.getSettings();
        // Mode 1 is WebSettings.LOAD_CACHE_ELSE_NETWORK: cached pages are used even when stale,
        // and the network is used only when nothing is cached.
        settings.setCacheMode(1);
        settings.setDomStorageEnabled(true);
        // Overview mode with a wide viewport fits the page width to the screen. Pinch zoom stays
        // enabled while the on-screen zoom buttons are hidden.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        String str = null;
        // PRIVACY_POLICY uses a fixed address and TERMS_OF_USE asks TermsViewModel for its
        // address. NO_USAGE falls through with str still null.
        switch (this.type == null ? PolicyType.NO_USAGE : type) {
            case PRIVACY_POLICY: {
                str = "https://www.company.example/privacy-policy/";
                break;
            }
            case TERMS_OF_USE: {
                str = this.termsViewModel != null ? this.termsViewModel.getTermsOfUseURL() : null;
                break;
            }
        }
        // Null or empty addresses are skipped, so for NO_USAGE, or when termsViewModel is null,
        // the WebView stays blank.
        if (!(str == null || str.length() == 0)) {
            webView.loadUrl(str);
        }
    }

    /**
     * The Kotlin null check rejects a null binding with an exception, so getBinding can fail only
     * before the first call here.
     */
    public final void setBinding(FragmentPolicyBinding fragmentPolicyBinding) {
        Intrinsics.checkNotNullParameter(fragmentPolicyBinding, "<set-?>");
        this.binding = fragmentPolicyBinding;
    }

    public final void setMViewModelFactory(ViewModelFactory viewModelFactory) {
        Intrinsics.checkNotNullParameter(viewModelFactory, "<set-?>");
        this.mViewModelFactory = viewModelFactory;
    }
}
