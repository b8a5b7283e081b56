/*
 * Gives typed access to the coverage-test progress screen of a layout: result cards, base and
 * rover reception statistics, error and percentage texts, and a details button. inflate builds the
 * layout unattached, adds it to the parent if asked, then passes the root to bind. bind looks up
 * 37 required children in a fixed order and gives up at the first one missing, reporting its
 * resource name. The constructor takes those 37 views by position but keeps only 23 in fields.
 * Several field names differ from their layout ids, so an id must be changed both in the layout
 * and in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomProgressBar;

public final class FragmentCorrectionsCoverageTestPerformingBinding implements ViewBinding {

    /**
     * The layout root, cast in bind; getRoot returns it.
     */
    @NonNull
    public final LinearLayoutCompat root;

    /**
     * Found by btn_corrections_coverage_test_details.
     */
    @NonNull
    public final Button btnCorrectionsCoverageTestDetails;

    /**
     * The field is named progressBar, but its view is looked up by
     * cpb_corrections_coverage_test_progress and must be a CustomProgressBar.
     */
    @NonNull
    public final CustomProgressBar progressBar;

    /**
     * Base and rover reception cards come from cv_base_package_reception and
     * cv_rover_package_reception.
     */
    @NonNull
    public final CardView cvBasePackageReception;

    /**
     * Found by cv_corrections_coverage_test_info; the field name leaves out the corrections part
     * of the id.
     */
    @NonNull
    public final CardView cvCoverageTestInfo;

    /**
     * Found by cv_error.
     */
    @NonNull
    public final CardView cvError;

    @NonNull
    public final CardView cvRoverPackageReception;

    /**
     * Found by llc_base_package_reception_wrapper. The other wrapper,
     * llc_corrections_coverage_test_result_wrapper, must exist but has no field.
     */
    @NonNull
    public final LinearLayoutCompat llcBasePackageReceptionWrapper;

    /**
     * This field and the three below leave out the corrections part of their llc_corrections_...
     * ids.
     */
    @NonNull
    public final LinearLayoutCompat llcCoveragePartialResults;

    @NonNull
    public final LinearLayoutCompat llcCoverageTestProgress;

    /**
     * Its id is spelled llc_Corrections_coverage_test_result, with a capital C, and the lookup in
     * bind depends on that exact spelling.
     */
    @NonNull
    public final LinearLayoutCompat llcCoverageTestResult;

    @NonNull
    public final LinearLayoutCompat llcCoverageTestResultDetails;

    /**
     * The four base value texts are kept, while their four _title counterparts are only required
     * by bind.
     */
    @NonNull
    public final TextView tvBaseAvgRssiValue;

    @NonNull
    public final TextView tvBaseAvgSnrValue;

    @NonNull
    public final TextView tvBaseStdRssiValue;

    @NonNull
    public final TextView tvBaseStdSnrValue;

    /**
     * Found by tv_corrections_coverage_test_result_node_id.
     */
    @NonNull
    public final TextView tvCoverageTestResultNodeId;

    /**
     * Found by tv_error_received_value. The tv_error_received text beside it must exist but is not
     * stored.
     */
    @NonNull
    public final TextView tvErrorReceivedValue;

    /**
     * Found by tv_packages_received_percentage_value. Its tv_packages_received_percentage label is
     * required but not stored.
     */
    @NonNull
    public final TextView tvPackagesReceivedPercentageValue;

    /**
     * Found by the camel-case id tvPerformingCoverageTestTitle, unlike most ids here.
     */
    @NonNull
    public final TextView tvPerformingCoverageTestTitle;

    /**
     * The four rover value texts mirror the base ones, again without their title texts.
     */
    @NonNull
    public final TextView tvRoverAvgRssiValue;

    @NonNull
    public final TextView tvRoverAvgSnrValue;

    @NonNull
    public final TextView tvRoverStdRssiValue;

    @NonNull
    public final TextView tvRoverStdSnrValue;

    /**
     * All arguments are positional and many share the TextView type. Swapping two of them in bind
     * or here still compiles but wires the wrong view to a field, so this order must match the
     * call in bind.
     */
    private FragmentCorrectionsCoverageTestPerformingBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull Button btnCorrectionsCoverageTestDetails,
            @NonNull CustomProgressBar progressBar, @NonNull CardView cvBasePackageReception,
            @NonNull CardView cvCoverageTestInfo, @NonNull CardView cvCorrectionsTestPartialResults,
            @NonNull CardView cvError, @NonNull CardView cvRoverPackageReception,
            @NonNull LinearLayoutCompat llcBasePackageReceptionWrapper,
            @NonNull LinearLayoutCompat llcCorrectionsCoveragePartialResults,
            @NonNull LinearLayoutCompat llcCorrectionsCoverageTestProgress,
            @NonNull LinearLayoutCompat llcCorrectionsCoverageTestResult,
            @NonNull LinearLayoutCompat llcCorrectionsCoverageTestResultDetails,
            @NonNull LinearLayoutCompat llcCorrectionsCoverageTestResultWrapper,
            @NonNull RecyclerView rvCoveragePartialResults,
            @NonNull TextView tvBaseAvgRssiTitle, @NonNull TextView tvBaseAvgRssiValue,
            @NonNull TextView tvBaseAvgSnrTitle, @NonNull TextView tvBaseAvgSnrValue,
            @NonNull TextView tvBaseStdRssiTitle, @NonNull TextView tvBaseStdRssiValue,
            @NonNull TextView tvBaseStdSnrTitle, @NonNull TextView tvBaseStdSnrValue,
            @NonNull TextView tvCorrectionsCoverageTestResultNodeId,
            @NonNull TextView tvCurrentSpreadFactor, @NonNull TextView tvErrorReceived,
            @NonNull TextView tvErrorReceivedValue,
            @NonNull TextView tvPackagesReceivedPercentage,
            @NonNull TextView tvPackagesReceivedPercentageValue,
            @NonNull TextView tvPerformingCoverageTestTitle,
            @NonNull TextView tvRoverAvgRssiTitle, @NonNull TextView tvRoverAvgRssiValue,
            @NonNull TextView tvRoverAvgSnrTitle, @NonNull TextView tvRoverAvgSnrValue,
            @NonNull TextView tvRoverStdRssiTitle, @NonNull TextView tvRoverStdRssiValue,
            @NonNull TextView tvRoverStdSnrTitle, @NonNull TextView tvRoverStdSnrValue) {
        // 23 of the 37 found views are kept in fields. The titles, the other wrappers, the
        // partial-results card and list, the spread-factor text and the two label texts are
        // dropped here, yet bind still requires each of them.
        this.root = rootView;
        this.btnCorrectionsCoverageTestDetails = btnCorrectionsCoverageTestDetails;
        this.progressBar = progressBar;
        this.cvBasePackageReception = cvBasePackageReception;
        this.cvCoverageTestInfo = cvCoverageTestInfo;
        this.cvError = cvError;
        this.cvRoverPackageReception = cvRoverPackageReception;
        this.llcBasePackageReceptionWrapper = llcBasePackageReceptionWrapper;
        // The field drops the Corrections part of the parameter name; the next three assignments
        // and the node id do the same.
        this.llcCoveragePartialResults = llcCorrectionsCoveragePartialResults;
        this.llcCoverageTestProgress = llcCorrectionsCoverageTestProgress;
        this.llcCoverageTestResult = llcCorrectionsCoverageTestResult;
        this.llcCoverageTestResultDetails = llcCorrectionsCoverageTestResultDetails;
        this.tvBaseAvgRssiValue = tvBaseAvgRssiValue;
        this.tvBaseAvgSnrValue = tvBaseAvgSnrValue;
        this.tvBaseStdRssiValue = tvBaseStdRssiValue;
        this.tvBaseStdSnrValue = tvBaseStdSnrValue;
        this.tvCoverageTestResultNodeId = tvCorrectionsCoverageTestResultNodeId;
        this.tvErrorReceivedValue = tvErrorReceivedValue;
        this.tvPackagesReceivedPercentageValue = tvPackagesReceivedPercentageValue;
        this.tvPerformingCoverageTestTitle = tvPerformingCoverageTestTitle;
        this.tvRoverAvgRssiValue = tvRoverAvgRssiValue;
        this.tvRoverAvgSnrValue = tvRoverAvgSnrValue;
        this.tvRoverStdRssiValue = tvRoverStdRssiValue;
        this.tvRoverStdSnrValue = tvRoverStdSnrValue;
    }

    /**
     * Returns the root handed to the constructor, the same view that inflate created or bind
     * received.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so layout params declared on the layout root are not applied until
     * the caller adds the view somewhere.
     */
    @NonNull
    public static FragmentCorrectionsCoverageTestPerformingBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCorrectionsCoverageTestPerformingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done by hand below so that
        // bind receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_corrections_coverage_test_performing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCorrectionsCoverageTestPerformingBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the child that was missing.
        int id;
        // Each lookup breaks out of this block on the first null. A layout missing several views
        // therefore reports only the earliest in this order, for example cv_error before any text
        // view.
        missingId: {
            id = R.id.btn_corrections_coverage_test_details;
            Button btnCorrectionsCoverageTestDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnCorrectionsCoverageTestDetails == null) {
                break missingId;
            }

            // The id prefix cpb marks the custom progress bar; a plain ProgressBar under this id
            // would not match the CustomProgressBar type.
            id = R.id.cpb_corrections_coverage_test_progress;
            CustomProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.cv_base_package_reception;
            CardView cvBasePackageReception = ViewBindings.findChildViewById(rootView, id);
            if (cvBasePackageReception == null) {
                break missingId;
            }

            id = R.id.cv_corrections_coverage_test_info;
            CardView cvCoverageTestInfo = ViewBindings.findChildViewById(rootView, id);
            if (cvCoverageTestInfo == null) {
                break missingId;
            }

            // Required even though the constructor discards it.
            id = R.id.cv_corrections_test_partial_results;
            CardView cvCorrectionsTestPartialResults = ViewBindings.findChildViewById(rootView, id);
            if (cvCorrectionsTestPartialResults == null) {
                break missingId;
            }

            id = R.id.cv_error;
            CardView cvError = ViewBindings.findChildViewById(rootView, id);
            if (cvError == null) {
                break missingId;
            }

            id = R.id.cv_rover_package_reception;
            CardView cvRoverPackageReception = ViewBindings.findChildViewById(rootView, id);
            if (cvRoverPackageReception == null) {
                break missingId;
            }

            id = R.id.llc_base_package_reception_wrapper;
            LinearLayoutCompat llcBasePackageReceptionWrapper = ViewBindings.findChildViewById(rootView, id);
            if (llcBasePackageReceptionWrapper == null) {
                break missingId;
            }

            id = R.id.llc_corrections_coverage_partial_results;
            LinearLayoutCompat llcCorrectionsCoveragePartialResults = ViewBindings.findChildViewById(rootView, id);
            if (llcCorrectionsCoveragePartialResults == null) {
                break missingId;
            }

            id = R.id.llc_corrections_coverage_test_progress;
            LinearLayoutCompat llcCorrectionsCoverageTestProgress = ViewBindings.findChildViewById(rootView, id);
            if (llcCorrectionsCoverageTestProgress == null) {
                break missingId;
            }

            // The capital C must match the layout's id exactly, or this lookup fails and bind
            // throws.
            id = R.id.llc_Corrections_coverage_test_result;
            LinearLayoutCompat llcCorrectionsCoverageTestResult = ViewBindings.findChildViewById(rootView, id);
            if (llcCorrectionsCoverageTestResult == null) {
                break missingId;
            }

            id = R.id.llc_corrections_coverage_test_result_details;
            LinearLayoutCompat llcCorrectionsCoverageTestResultDetails = ViewBindings.findChildViewById(rootView, id);
            if (llcCorrectionsCoverageTestResultDetails == null) {
                break missingId;
            }

            id = R.id.llc_corrections_coverage_test_result_wrapper;
            LinearLayoutCompat llcCorrectionsCoverageTestResultWrapper = ViewBindings.findChildViewById(rootView, id);
            if (llcCorrectionsCoverageTestResultWrapper == null) {
                break missingId;
            }

            // The partial-results list must be present but is not kept, so callers cannot reach it
            // through this binding.
            id = R.id.rv_corrections_coverage_partial_results;
            RecyclerView rvCoveragePartialResults = ViewBindings.findChildViewById(rootView, id);
            if (rvCoveragePartialResults == null) {
                break missingId;
            }

            // Title texts such as this one are checked here but then dropped in the constructor.
            id = R.id.tv_base_avg_rssi_title;
            TextView tvBaseAvgRssiTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBaseAvgRssiTitle == null) {
                break missingId;
            }

            id = R.id.tv_base_avg_rssi_value;
            TextView tvBaseAvgRssiValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBaseAvgRssiValue == null) {
                break missingId;
            }

            id = R.id.tv_base_avg_snr_title;
            TextView tvBaseAvgSnrTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBaseAvgSnrTitle == null) {
                break missingId;
            }

            id = R.id.tv_base_avg_snr_value;
            TextView tvBaseAvgSnrValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBaseAvgSnrValue == null) {
                break missingId;
            }

            id = R.id.tv_base_std_rssi_title;
            TextView tvBaseStdRssiTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBaseStdRssiTitle == null) {
                break missingId;
            }

            id = R.id.tv_base_std_rssi_value;
            TextView tvBaseStdRssiValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBaseStdRssiValue == null) {
                break missingId;
            }

            id = R.id.tv_base_std_snr_title;
            TextView tvBaseStdSnrTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBaseStdSnrTitle == null) {
                break missingId;
            }

            id = R.id.tv_base_std_snr_value;
            TextView tvBaseStdSnrValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBaseStdSnrValue == null) {
                break missingId;
            }

            id = R.id.tv_corrections_coverage_test_result_node_id;
            TextView tvCorrectionsCoverageTestResultNodeId = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectionsCoverageTestResultNodeId == null) {
                break missingId;
            }

            // Camel-case id, required but not stored.
            id = R.id.tvCurrentSpreadFactor;
            TextView tvCurrentSpreadFactor = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentSpreadFactor == null) {
                break missingId;
            }

            id = R.id.tv_error_received;
            TextView tvErrorReceived = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorReceived == null) {
                break missingId;
            }

            id = R.id.tv_error_received_value;
            TextView tvErrorReceivedValue = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorReceivedValue == null) {
                break missingId;
            }

            id = R.id.tv_packages_received_percentage;
            TextView tvPackagesReceivedPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvPackagesReceivedPercentage == null) {
                break missingId;
            }

            id = R.id.tv_packages_received_percentage_value;
            TextView tvPackagesReceivedPercentageValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPackagesReceivedPercentageValue == null) {
                break missingId;
            }

            // Camel-case id; unlike tvCurrentSpreadFactor, this one is kept as a field.
            id = R.id.tvPerformingCoverageTestTitle;
            TextView tvPerformingCoverageTestTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPerformingCoverageTestTitle == null) {
                break missingId;
            }

            id = R.id.tv_rover_avg_rssi_title;
            TextView tvRoverAvgRssiTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRoverAvgRssiTitle == null) {
                break missingId;
            }

            id = R.id.tv_rover_avg_rssi_value;
            TextView tvRoverAvgRssiValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRoverAvgRssiValue == null) {
                break missingId;
            }

            id = R.id.tv_rover_avg_snr_title;
            TextView tvRoverAvgSnrTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRoverAvgSnrTitle == null) {
                break missingId;
            }

            id = R.id.tv_rover_avg_snr_value;
            TextView tvRoverAvgSnrValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRoverAvgSnrValue == null) {
                break missingId;
            }

            id = R.id.tv_rover_std_rssi_title;
            TextView tvRoverStdRssiTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRoverStdRssiTitle == null) {
                break missingId;
            }

            id = R.id.tv_rover_std_rssi_value;
            TextView tvRoverStdRssiValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRoverStdRssiValue == null) {
                break missingId;
            }

            id = R.id.tv_rover_std_snr_title;
            TextView tvRoverStdSnrTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRoverStdSnrTitle == null) {
                break missingId;
            }

            id = R.id.tv_rover_std_snr_value;
            TextView tvRoverStdSnrValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRoverStdSnrValue == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order exactly, with the root cast
            // to LinearLayoutCompat first.
            return new FragmentCorrectionsCoverageTestPerformingBinding((LinearLayoutCompat) rootView,
                    btnCorrectionsCoverageTestDetails, progressBar, cvBasePackageReception,
                    cvCoverageTestInfo, cvCorrectionsTestPartialResults, cvError,
                    cvRoverPackageReception, llcBasePackageReceptionWrapper,
                    llcCorrectionsCoveragePartialResults, llcCorrectionsCoverageTestProgress,
                    llcCorrectionsCoverageTestResult, llcCorrectionsCoverageTestResultDetails,
                    llcCorrectionsCoverageTestResultWrapper, rvCoveragePartialResults,
                    tvBaseAvgRssiTitle, tvBaseAvgRssiValue, tvBaseAvgSnrTitle, tvBaseAvgSnrValue,
                    tvBaseStdRssiTitle, tvBaseStdRssiValue, tvBaseStdSnrTitle, tvBaseStdSnrValue,
                    tvCorrectionsCoverageTestResultNodeId, tvCurrentSpreadFactor, tvErrorReceived,
                    tvErrorReceivedValue, tvPackagesReceivedPercentage,
                    tvPackagesReceivedPercentageValue, tvPerformingCoverageTestTitle,
                    tvRoverAvgRssiTitle, tvRoverAvgRssiValue, tvRoverAvgSnrTitle,
                    tvRoverAvgSnrValue, tvRoverStdRssiTitle, tvRoverStdRssiValue,
                    tvRoverStdSnrTitle, tvRoverStdSnrValue);
        }
        // Reached only through a break, with id set to the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
