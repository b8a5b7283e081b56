/*
 * Runs the radio coverage test screen, which handles three modes: an offline coverage test, an
 * online coverage test, and a link check that steps upward through spread factors. onAttach
 * injects dependencies and gets the view model shared with the activity. onCreateView copies the
 * mode flags and starts the test, or shows a LoRa activation wait until the session LiveData
 * reports true. Results come back through view model LiveData observers. For a link check, each
 * result per spread factor is stored in an EnumMap. When the check ends, the saved radio settings
 * are restored, LinkCheckData is written and a summary built from the map is shown.
 */
package com.brivano.loadsensing.wsapp.ui.screens.radiocoveragetest;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.DetailItem;
import com.brivano.loadsensing.wsapp.models.LinkCheckResultItem;
import com.brivano.loadsensing.wsapp.models.LinkCheckSummary;
import com.brivano.loadsensing.wsapp.models.TestResultContent;
import com.brivano.loadsensing.wsapp.models.TipItem;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;

import lora.IntegerValidator;
import lora.Quality;
import app.csv.coverage.SpreadFactor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import app.csv.LinkCheckData;

import sensorlist.DetailItemAdapter;
import sensorlist.LinkCheckResultAdapter;
import app.sensorlist.SensorListAdapter;

import com.brivano.loadsensing.wsapp.app.radiocoverage.RadioCoverageTestViewModel;

import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.UiUtils;
import app.ui.helpers.ViewModelFactory;

import app.di.AppComponent2;

import app.databinding.FragmentRadioCoverageTestPerformingBinding;

import app.input.SingleEvent;

import app.ui.base.BaseFragment;

public class RadioCoverageTestPerformingFragment extends BaseFragment {
    /**
     * Host activity captured in onAttach. It is used as the Context for adapters, drawables and
     * toasts.
     */
    public FragmentActivity activity;
    /**
     * Injected in onAttach. It must be set before the ViewModelProvider call that uses it.
     */
    @Inject
    public ViewModelFactory viewModelFactory;
    /**
     * Scoped to the activity, so RadioCoverageTestFragment and this screen share one instance and
     * its saved settings.
     */
    public RadioCoverageTestViewModel viewModel;
    public FragmentNavigator navigator;
    public FragmentRadioCoverageTestPerformingBinding binding;
    public ClipboardManager clipboardManager;
    /**
     * Copied from the view model in onCreateView, before setupFragment reads it to choose buttons,
     * tips and result layout.
     */
    public boolean isOfflineMode;
    /**
     * Set by observeIsLoraSessionActivated. startTest reads it when loraOtaaSetting is not 1.
     */
    public boolean isLoraSessionActivated;
    /**
     * Created by setLinkCheckTestPartialDetails in startLinkCheckTest. updatePartialResult
     * dereferences it, so it only works after a link check has started.
     */
    public LinkCheckResultAdapter partialResultsAdapter;
    /**
     * Value of SPREAD_FACTOR_7, the first spread factor the link check configures.
     */
    public int startSpreadFactor;
    /**
     * Highest spread factor for the configured radio region. A result at this factor ends the link
     * check.
     */
    public int maxSpreadFactor;
    /**
     * Generated once per link check run. It is shown in resultTokenText and written into
     * LinkCheckData.
     */
    public long token;
    /**
     * Spread factor, ADR flag and TX power read from radioConfig before the link check changes
     * them. Every restoring setupLinkCheckTest call passes these back.
     */
    public int spreadFactor;
    public boolean adrEnabled;
    public int txPower;
    public boolean isLinkCheckMode;
    /**
     * Created only in startLinkCheckTest. The link check observers and finishLinkCheckTestByUser
     * assume it is non-null.
     */
    public EnumMap<SpreadFactor, IntegerValidator> linkCheckResults;
    /**
     * Recomputed from each incoming result's percentage. It starts at NO_SIGNAL, so a summary
     * built before any result uses that quality.
     */
    public Quality quality = Quality.NO_SIGNAL;
    /**
     * Once set to true nothing here clears it. Every later result therefore also rebuilds the
     * summary.
     */
    public boolean linkCheckFinished;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
        // Fails with NullPointerException before injection if the fragment has no host activity.
        Objects.requireNonNull(activity);
        ((AppComponent2) ((App) activity.getApplication()).getAppComponent()).inject(this);
        this.viewModel = new ViewModelProvider(activity, viewModelFactory).get(RadioCoverageTestViewModel.class);
        this.navigator = new FragmentNavigator(activity, activity.getSupportFragmentManager());
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Both flags are read before inflation and setupFragment, because initButtons, initTips
        // and startTest branch on them.
        this.isOfflineMode = viewModel.isOfflineTest;
        this.isLinkCheckMode = viewModel.isLinkCheckMode;
        this.binding = FragmentRadioCoverageTestPerformingBinding.inflate(inflater, container, false);

        // The test starts here, before onViewCreated registers the observers. LiveData delivers
        // its current value when an observer is added, so a result posted in between is still
        // seen.
        setupFragment();
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Stops the running test and the progress animation, then clears the link check state in
        // the view model before the view goes away.
        viewModel.stopRadioCoverageTest();
        this.binding.testProgress.cancel();
        viewModel.resetLinkCheckValues();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Observers are bound to the view lifecycle owner, so they detach at onDestroyView and do
        // not touch a stale binding.
        viewModel.errorTypeLiveData.observe(getViewLifecycleOwner(), this::observeErrorType);
        viewModel.testResultLiveData.observe(getViewLifecycleOwner(), this::observeTestResult);
        viewModel.isLoraSessionActivatedLiveData.observe(getViewLifecycleOwner(), this::observeIsLoraSessionActivated);
        viewModel.linkCheckResultLiveData.observe(getViewLifecycleOwner(), this::observeLinkCheckResult);
        viewModel.linkCheckProgressLiveData.observe(getViewLifecycleOwner(), this::observeLinkCheckProgress);
    }

    private void setupFragment() {
        initToolbar();
        initButtons();
        initTips();
        startTest();
    }

    private void initButtons() {
        // Only online results carry a details list. In offline mode the details button stays at
        // its layout default.
        if (!this.isOfflineMode) {
            this.binding.detailsButton.setVisibility(View.VISIBLE);
            this.binding.detailsButton.setOnClickListener(this::toggleDetails);
        }

        // Each toggle handler checks for GONE to decide whether to expand or collapse.
        this.binding.tipsIcon.setOnClickListener(this::toggleSection);
        this.binding.partialResultsButton.setOnClickListener(this::togglePartialResults);
        this.binding.nextButton.setOnClickListener(this::finishClick);
        // Tapping the tips wrapper copies whatever token text is currently shown.
        this.binding.testTipsWrapper.setOnClickListener(this::copyToken);
        // Restores the saved radio settings and goes back to the setup screen.
        this.binding.cancelButton.setOnClickListener(this::retryClick);
        // Ends a link check on the user's request and shows the summary built so far.
        this.binding.finishButton.setOnClickListener(this::cancelLinkCheck);
    }

    private void initToolbar() {
        this.binding.toolbar.llcToolbarButton.setOnClickListener(this::backNavigation);
        this.binding.toolbar.tvToolbarCloseButtonTitle.setText(R.string.radio_coverage_test);
    }

    private void initTips() {
        this.binding.resultTitleText.setText(this.isOfflineMode ? R.string.test_packages_sent : R.string.test_results);
        this.binding.tipsCard.setVisibility(View.VISIBLE);

        // The tips list has exactly one item, built from a title string and an example string.
        ArrayList<TipItem> tips = new ArrayList<>(Collections.singletonList(
                new TipItem(getString(R.string.title_of_the_tip),
                        getString(R.string.tip_example))
        ));

        this.binding.testTipsList.setLayoutManager(new LinearLayoutManager(this.activity));
        this.binding.testTipsList.setAdapter(new SensorListAdapter(this.activity, tips));
        this.binding.testTipsList.setHasFixedSize(true);
        this.binding.testTipsList.setItemViewCacheSize(50);
    }

    /**
     * Clears the toolbar title, shows the activation layout with its own 45 * 1000 = 45000
     * progress run, and hides the cards until the session LiveData reports true.
     */
    private void initJoinLoraSession() {
        this.binding.toolbar.tvToolbarCloseButtonTitle.setText("");
        this.binding.loraActivationLayout.setVisibility(View.VISIBLE);
        this.binding.nodeRegisterProgress.start(45 * 1000L);

        this.binding.cardsScrollView.setVisibility(View.GONE);
        this.binding.blockCard.setVisibility(View.GONE);
    }

    private void startTest() {
        // The test starts directly when loraOtaaSetting equals 1 or a session is already active.
        // Otherwise the activation wait is shown, and observeIsLoraSessionActivated calls this
        // method again later.
        if (viewModel.loraOtaaSetting == 1 || isLoraSessionActivated) {
            this.binding.blockCard.setVisibility(View.VISIBLE);
            this.binding.cardsScrollView.setVisibility(View.VISIBLE);
            this.binding.loraActivationLayout.setVisibility(View.GONE);

            this.binding.toolbar.tvToolbarCloseButtonTitle.setText(R.string.radio_coverage_test);
            // Link check mode keeps the finish and cancel buttons and shows partial results, and
            // passes 230 * 1000 = 230000 to the progress view. The coverage test hides those
            // elements and passes 70 * 1000 = 70000.
            if (this.isLinkCheckMode) {
                this.binding.toolbar.ivToolbarButtonImage.setVisibility(View.GONE);
                this.binding.partialResultsContainer.setVisibility(View.VISIBLE);
                this.binding.testProgress.start(230 * 1000L);
                this.binding.titleText.setText(getString(R.string.performing_link_check_test));
            } else {
                this.binding.finishButton.setVisibility(View.GONE);
                this.binding.cancelButton.setVisibility(View.GONE);
                this.binding.toolbar.ivToolbarButtonImage.setVisibility(View.VISIBLE);
                this.binding.partialResultsContainer.setVisibility(View.GONE);
                this.binding.testProgress.start(70 * 1_000L);
                this.binding.titleText.setText(getString(R.string.performing_coverage_test));
            }
            this.binding.testProgressLayout.setVisibility(View.VISIBLE);
            this.binding.testResultLayout.setVisibility(View.GONE);

            // Offline is checked first, so it takes precedence over link-check mode when choosing
            // which test to start.
            if (viewModel.isOfflineTest) {
                viewModel.startOfflineRadioCoverageTest();
            } else if (viewModel.isLinkCheckMode) {
                startLinkCheckTest();
            } else {
                viewModel.startOnlineRadioCoverageTest();
            }
        } else {
            initJoinLoraSession();
        }
    }

    private void startLinkCheckTest() {
        // A new map for each run, so results from an earlier run are not carried over.
        this.linkCheckResults = new EnumMap<>(SpreadFactor.class);
        this.binding.partialResultsCard.setVisibility(View.VISIBLE);
        // Fills the partial list with one empty row per spread factor. updatePartialResult then
        // replaces rows by label.
        setInitialLinkCheckPartialTestResults();

        //Get config
        this.spreadFactor = this.viewModel.radioConfig.getSpreadingFactor();
        this.adrEnabled = this.viewModel.radioConfig.isAdrEnabled();
        this.txPower = this.viewModel.radioConfig.getTxPower();
        // Copies of the original settings are also kept in the view model, so they are available
        // outside this fragment.
        this.viewModel.savedSpreadFactor = spreadFactor;
        this.viewModel.savedAdrEnabled = adrEnabled;
        this.viewModel.savedTxPower = txPower;

        this.startSpreadFactor = SpreadFactor.SPREAD_FACTOR_7.value;
        this.maxSpreadFactor = RadioRegionsConfigs.getMaxSf(viewModel.radioConfig.getRadioRegion());
        this.token = IntegerValidator.generateToken();
        // The first step always uses SF7 with ADR off and the region's default TX power. The last
        // argument is true here and in the step-up call, and false in every call that restores the
        // saved settings.
        this.viewModel.setupLinkCheckTest(SpreadFactor.getSpreadFactorByValue(startSpreadFactor), false, RadioRegionsConfigs.getDefaultTxPower(viewModel.radioConfig.getRadioRegion()), true);
        // Shows the spread factor currently in radioConfig. observeLinkCheckProgress then replaces
        // it as the view model reports progress.
        this.binding.spreadFactorText.setText(getString(R.string.spread_factor_testing, Integer.valueOf(viewModel.radioConfig.getSpreadingFactor())));
    }

    private void toggleDetails(View v) {
        if (binding.testResultDetailsLayout.getVisibility() == View.GONE) {
            binding.detailsButton.setText(R.string.hide_details);
            UiUtils.expand(binding.testResultDetailsLayout);
        } else {
            binding.detailsButton.setText(R.string.view_details);
            UiUtils.collapse(binding.testResultDetailsLayout);
        }
    }

    private void toggleSection(View v) {
        if (binding.testResultWrapper.getVisibility() == View.GONE) {
            UiUtils.expand(binding.testResultWrapper);
            UiUtils.rotateView(v, 0, 180);
        } else {
            UiUtils.collapse(binding.testResultWrapper);
            // v is tipsIcon, because the listener is only set on tipsIcon. Both branches therefore
            // rotate the same view.
            UiUtils.rotateView(binding.tipsIcon, 180, 0);
        }
    }

    private void togglePartialResults(View v) {
        if (binding.partialResultsLayout.getVisibility() == View.GONE) {
            binding.partialResultsButton.setText(R.string.hide_partial_results);
            UiUtils.expand(binding.partialResultsLayout);
        } else {
            binding.partialResultsButton.setText(R.string.view_partial_results);
            UiUtils.collapse(binding.partialResultsLayout);
        }
    }

    private void finishClick(View v) {
        this.navigator.finishTestRadioCoverageForResult(Activity.RESULT_OK);
    }

    private void copyToken(View v) {
        // Copies the visible token text under the clip label "TOKEN".
        this.clipboardManager.setPrimaryClip(ClipData.newPlainText("TOKEN", binding.resultTokenText.getText()));
        Toast.makeText(this.activity, R.string.token_copied, Toast.LENGTH_SHORT).show();
    }

    private void retryClick(View v) {
        // Puts back the spread factor, ADR and TX power saved at link check start before leaving
        // the screen.
        this.viewModel.setupLinkCheckTest(SpreadFactor.getSpreadFactorByValue(spreadFactor), adrEnabled, txPower, false);
        this.navigator.replaceFragmentReverseAnimation(new RadioCoverageTestFragment(), R.id.fcv_radio_coverage_test);
    }

    private void cancelLinkCheck(View v) {
        finishLinkCheckTestByUser();
    }

    private void finishLinkCheckTestByUser() {
        // Shows the token, stops the test and its progress, then restores the saved settings
        // before saving and summarising.
        this.binding.resultTokenText.setText(String.valueOf(token));
        this.viewModel.stopRadioCoverageTest();
        this.binding.testProgress.cancel();
        this.binding.tokenLayout.setVisibility(View.VISIBLE);

        this.viewModel.setupLinkCheckTest(SpreadFactor.getSpreadFactorByValue(spreadFactor), adrEnabled, txPower, false);
        // An empty map means no result arrived, so no file is written. This check must run before
        // getLinkCheckResult, which fills the map with placeholders.
        if (!linkCheckResults.isEmpty()) {
            LinkCheckData linkCheckData = new LinkCheckData(App.nodeId, viewModel.getLocation().getLatitude(), viewModel.getLocation().getLongitude(), linkCheckResults, token, viewModel.getNoteLiveData());
            viewModel.writeToFileWithPermission(linkCheckData);
        }
        // The summary lists every spread factor, because getLinkCheckResult fills missing ones
        // with zero-valued results.
        this.setLinkCheckResult(viewModel.createLinkCheckResultsWithQuality(getLinkCheckResult(), quality));
    }

    private void backNavigation(View v) {
        this.navigator.replaceFragmentReverseAnimation(new RadioCoverageTestFragment(), R.id.fcv_radio_coverage_test);
    }

    private void observeErrorType(SingleEvent event) {
        // getContentIfNotHandled returns the content only once, so a redelivered error event does
        // not navigate away twice.
        if (event.getContentIfNotHandled() != null) {
            binding.testProgress.cancel();
            this.navigator.replaceFragmentReverseAnimation(new RadioCoverageTestFragment(), R.id.fcv_radio_coverage_test);
        }
    }

    private void observeTestResult(SingleEvent event) {
        // The toolbar button is shown even when the event was already consumed.
        this.binding.toolbar.ivToolbarButtonImage.setVisibility(View.VISIBLE);

        TestResultContent testResultContent = (TestResultContent) event.getContentIfNotHandled();
        if (testResultContent != null) {
            // When the screen was not reached from the welcome flow, the next button is labelled
            // close.
            if (!this.viewModel.isFromWelcome) {
                this.binding.nextButton.setText(R.string.close);
            }
            this.binding.testProgress.finish();
            this.binding.testProgressLayout.setVisibility(View.GONE);
            this.binding.testResultLayout.setVisibility(View.VISIBLE);
            this.binding.nextButton.setVisibility(View.VISIBLE);
            this.binding.finishButton.setVisibility(View.GONE);
            this.binding.cancelButton.setVisibility(View.GONE);
            this.binding.tokenLayout.setVisibility(View.VISIBLE);

            this.binding.toolbar.ivToolbarButtonImage.setImageResource(R.drawable.ic_back_arrow);

            String mainSetting = testResultContent.mainSetting;
            String token = testResultContent.testToken;
            String nodeId = testResultContent.peerNodeId;

            // The offline result has no pass or fail text and no details list, only a grey-tinted
            // info icon, an explanation, the node id, the token and the settings.
            if (isOfflineMode) {
                Drawable btnClose = ContextCompat.getDrawable(this.activity, R.drawable.ic_info);
                Objects.requireNonNull(btnClose);
                DrawableCompat.setTint(btnClose, ContextCompat.getColor(requireContext(), R.color.colorGreyNote));

                this.binding.resultIcon.setImageDrawable(btnClose);
                this.binding.resultText.setVisibility(View.GONE);
                this.binding.resultDescriptionText.setText(R.string.offline_test_result_explanation);
                this.binding.resultNodeIdText.setText(nodeId);
                this.binding.resultTokenText.setText(token);
                this.binding.currentSettingsText.setText(mainSetting);
            } else {
                // The online result takes its icon resource, text, description and details rows
                // from TestResultContent.
                this.binding.resultIcon.setImageDrawable(ContextCompat.getDrawable(activity, testResultContent.icon));
                this.binding.resultIcon.setPadding(0, 0, 0, 0);
                this.binding.resultText.setVisibility(View.VISIBLE);
                this.binding.resultText.setText(testResultContent.text);
                this.binding.resultDescriptionText.setText(testResultContent.description);
                this.binding.resultNodeIdText.setText(nodeId);
                this.binding.resultTokenText.setText(token);
                this.binding.currentSettingsText.setText(mainSetting);
                this.setRadioCoverageTestDetails(testResultContent.testDetails);
            }
        }
    }

    private void observeIsLoraSessionActivated(Boolean isLoraSessionActivated) {
        // A null value is ignored. A true value reruns startTest, which now passes its session
        // check and swaps the activation layout for the test cards.
        if (isLoraSessionActivated != null) {
            this.isLoraSessionActivated = isLoraSessionActivated;
            if (isLoraSessionActivated) this.startTest();
        }
    }

    /**
     * Builds a zero-valued result tagged with the given spread factor, used to fill factors that
     * got no real result.
     */
    private static IntegerValidator newLinkCheckResult(SpreadFactor spreadFactor, SpreadFactor key) {
        // Fill with dummy data
        return new IntegerValidator(null, 0L, 0, null, 0, 0, spreadFactor);
    }

    private static void addLinkCheckItem(List<LinkCheckResultItem> list, SpreadFactor spreadFactor, IntegerValidator result) {
        // The gateway flag is true whenever gateways is non-null. Summary rows pass false and no
        // gateway list.
        LinkCheckResultItem item = new LinkCheckResultItem(spreadFactor.label, result.retries, result.snr, result.gateways != null, false, null);
        list.add(item);
    }

    private static void addPlaceholderItem(List<LinkCheckResultItem> list, SpreadFactor spreadFactor, IntegerValidator result) {
        // Placeholder row: the label with zero retries and SNR and no gateways. The result
        // argument is not read.
        LinkCheckResultItem item = new LinkCheckResultItem(spreadFactor.label, 0, 0, false, false, null);
        list.add(item);
    }

    private void setInitialLinkCheckPartialTestResults() {
        List<LinkCheckResultItem> list = new ArrayList<>();
        EnumMap<SpreadFactor, IntegerValidator> results = new EnumMap<>(SpreadFactor.class);

        // Every SpreadFactor constant is put with a null value, which EnumMap accepts. Iterating
        // then yields the rows in enum declaration order.
        Arrays.stream(SpreadFactor.values()).forEach(spreadFactor -> results.put(spreadFactor, null));
        results.forEach((key, result) -> addPlaceholderItem(list, key, result));

        setLinkCheckTestPartialDetails(list);
    }

    private void setLinkCheckTestPartialDetails(List<LinkCheckResultItem> items) {
        this.binding.partialResultsList.setLayoutManager(new LinearLayoutManager(this.activity));
        this.partialResultsAdapter = new LinkCheckResultAdapter(this.activity, items);
        this.binding.partialResultsList.setAdapter(this.partialResultsAdapter);
        // No setHasFixedSize here, unlike the other lists, because these rows are replaced through
        // updateResult while the test runs.
        this.binding.partialResultsList.setItemViewCacheSize(50);
    }

    public void updatePartialResult(IntegerValidator result) {
        int finalIndex = 0;
        // Partial rows pass true and the gateway list itself, unlike the summary rows built by
        // addLinkCheckItem.
        LinkCheckResultItem finalItem = new LinkCheckResultItem(result.spreadingFactor.label, result.retries, result.snr, result.gateways != null, true, result.gateways);
        // Finds the row whose label matches the result's spread factor. finalIndex starts at 0, so
        // an unmatched label updates row 0.
        for (int i = 0; i < this.partialResultsAdapter.items.size(); i++) {
            LinkCheckResultItem item = (LinkCheckResultItem) this.partialResultsAdapter.items.get(i);
            if (item.spreadFactor.equals(result.spreadingFactor.label)) {
                finalIndex = i;
                break;
            }
        }
        this.partialResultsAdapter.updateResult(finalIndex, finalItem);
    }

    private void setLinkCheckResult(LinkCheckSummary result) {
        // The partial results card is hidden even if result is null, because the summary replaces
        // it.
        this.binding.toolbar.ivToolbarButtonImage.setVisibility(View.VISIBLE);
        this.binding.partialResultsCard.setVisibility(View.GONE);

        if (result != null) {
            if (!this.viewModel.isFromWelcome) {
                this.binding.nextButton.setText(R.string.close);
            }
            this.binding.testProgress.finish();
            this.binding.testProgressLayout.setVisibility(View.GONE);
            this.binding.testResultLayout.setVisibility(View.VISIBLE);
            this.binding.finishButton.setVisibility(View.GONE);
            this.binding.cancelButton.setVisibility(View.GONE);
            this.binding.nextButton.setVisibility(View.VISIBLE);

            this.binding.toolbar.ivToolbarButtonImage.setImageResource(R.drawable.ic_back_arrow);

            this.binding.resultIcon.setImageDrawable(ContextCompat.getDrawable(activity, result.icon));
            this.binding.resultIcon.setPadding(0, 0, 0, 0);
            this.binding.resultText.setVisibility(View.VISIBLE);
            this.binding.resultText.setText(result.text);
            this.binding.resultDescriptionText.setText(result.description);
            this.binding.resultNodeIdText.setText(result.peerNodeId);
            this.binding.currentSettingsText.setText(result.savedSettings);
            this.setLinkCheckTestDetails(result.testDetails);
        }
    }

    private void recordLinkCheckResult(SpreadFactor spreadFactor) {
        // Only absent factors get a zero-valued result. Real results already stored are kept.
        this.linkCheckResults.computeIfAbsent(spreadFactor, value -> newLinkCheckResult(spreadFactor, value));
    }

    private void setLinkCheckTestDetails(List<LinkCheckResultItem> items) {
        this.binding.testDetailsList.setLayoutManager(new LinearLayoutManager(this.activity));
        this.binding.testDetailsList.setAdapter(new LinkCheckResultAdapter(this.activity, items));
        this.binding.testDetailsList.setHasFixedSize(true);
        this.binding.testDetailsList.setItemViewCacheSize(50);
    }

    private void setRadioCoverageTestDetails(List<DetailItem> items) {
        this.binding.testDetailsList.setLayoutManager(new LinearLayoutManager(this.activity));
        this.binding.testDetailsList.setAdapter(new DetailItemAdapter(this.activity, items));
        this.binding.testDetailsList.setHasFixedSize(true);
        this.binding.testDetailsList.setItemViewCacheSize(50);
    }

    public static RadioCoverageTestPerformingFragment getInstance() {
        return new RadioCoverageTestPerformingFragment();
    }

    private void observeLinkCheckResult(IntegerValidator linkCheckResult) {
        if (linkCheckResult != null) {
            // A second result for the same spread factor overwrites the first.
            linkCheckResults.put(linkCheckResult.spreadingFactor, linkCheckResult);
            final Double percentage = linkCheckResult.percentage;
            // Quality comes from the latest percentage only, not from the best result so far.
            this.quality = Quality.getQualityByPercentage(percentage);
            this.binding.resultTokenText.setText(String.valueOf(token));
            this.updatePartialResult(linkCheckResult);
            // The check stops at the first step whose percentage reaches GOOD, or when radioConfig
            // is at the region maximum. For example, with radioConfig on 7, a lower percentage and
            // a maximum above 7, the else branch configures factor 8.
            if (percentage >= Quality.GOOD.percentage || this.viewModel.radioConfig.getSpreadingFactor() == this.maxSpreadFactor) {
                viewModel.setupLinkCheckTest(SpreadFactor.getSpreadFactorByValue(spreadFactor), adrEnabled, txPower, false);
                linkCheckFinished = true;
                LinkCheckData linkCheckData = new LinkCheckData(App.nodeId, viewModel.getLocation().getLatitude(), viewModel.getLocation().getLongitude(), linkCheckResults, token, viewModel.getNoteLiveData());
                viewModel.writeToFileWithPermission(linkCheckData);
            } else {
                // The next step is the current radioConfig spread factor plus one, again with ADR
                // off and the region's default TX power.
                viewModel.setupLinkCheckTest(SpreadFactor.getSpreadFactorByValue(viewModel.radioConfig.getSpreadingFactor() + 1), false, RadioRegionsConfigs.getDefaultTxPower(viewModel.radioConfig.getRadioRegion()), true);
            }
            // The summary is built only after the stop condition has been met, from all stored
            // results plus placeholders.
            if (linkCheckFinished) {
                this.binding.tokenLayout.setVisibility(View.VISIBLE);
                this.setLinkCheckResult(viewModel.createLinkCheckResultsWithQuality(getLinkCheckResult(), quality));
            }
        }
    }

    private List<LinkCheckResultItem> getLinkCheckResult() {
        List<LinkCheckResultItem> list = new ArrayList<>();
        // This step adds a placeholder to linkCheckResults for each missing factor, so the map is
        // no longer empty afterwards.
        Arrays.stream(SpreadFactor.values()).forEach(spreadFactor -> recordLinkCheckResult(spreadFactor));
        linkCheckResults.forEach((key, result) -> addLinkCheckItem(list, key, result));
        return list;
    }

    private void observeLinkCheckProgress(Integer spreadFactor) {
        if (spreadFactor != null) {
            // Shows the spread factor that the view model reports as currently under test.
            this.binding.spreadFactorText.setText(getString(R.string.spread_factor_testing, spreadFactor));
        }
    }
}
