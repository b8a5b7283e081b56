/*
 * Binds the fragment_radio_coverage_test_performing layout, rooted at a LinearLayoutCompat, to
 * typed fields. These cover action buttons, progress bars, cards, icons, nested linear layouts, a
 * scroll view, three RecyclerViews, result and settings texts, and a nested ToolbarBinding.
 * Callers get an instance through inflate, which inflates the layout detached, optionally adds it
 * to a parent and then calls bind. bind resolves each child id in a fixed sequence inside a
 * labeled block and constructs the binding only after every lookup succeeds; the toolbar child is
 * turned into its own binding through ToolbarBinding.bind. A failed lookup leaves id on the
 * missing view and ends in a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRadioCoverageTestPerformingBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the view it receives to this type.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button partialResultsButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button detailsButton;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final ConstraintLayout tokenLayout;

  /**
   * The app's own progress view type. The view found under cpb_node_register is assigned to this
   * type in bind, so a different widget in the layout throws ClassCastException there rather than
   * a NullPointerException.
   */
  @NonNull
  public final CustomProgressBar nodeRegisterProgress;

  @NonNull
  public final CustomProgressBar testProgress;

  @NonNull
  public final CardView partialResultsCard;

  @NonNull
  public final CardView blockCard;

  @NonNull
  public final CardView tipsCard;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final ImageView tipsIcon;

  @NonNull
  public final LinearLayoutCompat partialResultsContainer;

  @NonNull
  public final LinearLayoutCompat loraActivationLayout;

  @NonNull
  public final LinearLayoutCompat partialResultsLayout;

  @NonNull
  public final LinearLayoutCompat testProgressLayout;

  @NonNull
  public final LinearLayoutCompat testResultLayout;

  @NonNull
  public final LinearLayoutCompat testResultDetailsLayout;

  @NonNull
  public final LinearLayoutCompat testResultWrapper;

  @NonNull
  public final LinearLayoutCompat testTipsWrapper;

  @NonNull
  public final LinearLayoutCompat tokenWrapper;

  @NonNull
  public final NestedScrollView cardsScrollView;

  @NonNull
  public final RecyclerView partialResultsList;

  @NonNull
  public final RecyclerView testDetailsList;

  @NonNull
  public final RecyclerView testTipsList;

  /**
   * Holds a nested binding rather than a raw view. The toolbar's inner views are reached through
   * this object, which bind creates from the view found under tb_radio_coverage_test.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView spreadFactorText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView currentSettingsText;

  @NonNull
  public final TextView resultDescriptionText;

  @NonNull
  public final TextView resultNodeIdText;

  @NonNull
  public final TextView resultTitleText;

  @NonNull
  public final TextView resultTokenText;

  /**
   * Private, so a binding exists only after bind has found every required child. The parameter
   * order must match the argument list passed at the end of bind.
   */
  private FragmentRadioCoverageTestPerformingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button nextButton, @NonNull Button partialResultsButton,
      @NonNull Button cancelButton, @NonNull Button detailsButton, @NonNull Button finishButton,
      @NonNull ConstraintLayout tokenLayout, @NonNull CustomProgressBar nodeRegisterProgress,
      @NonNull CustomProgressBar testProgress, @NonNull CardView partialResultsCard,
      @NonNull CardView blockCard, @NonNull CardView infoCard, @NonNull CardView tipsCard,
      @NonNull ImageView resultIcon, @NonNull ImageView tipsIcon,
      @NonNull LinearLayoutCompat partialResultsContainer,
      @NonNull LinearLayoutCompat loraActivationLayout,
      @NonNull LinearLayoutCompat partialResultsLayout,
      @NonNull LinearLayoutCompat testProgressLayout,
      @NonNull LinearLayoutCompat testResultLayout,
      @NonNull LinearLayoutCompat testResultDetailsLayout,
      @NonNull LinearLayoutCompat testResultWrapper,
      @NonNull LinearLayoutCompat testTipsWrapper,
      @NonNull LinearLayoutCompat tokenWrapper, @NonNull NestedScrollView cardsScrollView,
      @NonNull RecyclerView partialResultsList, @NonNull RecyclerView testDetailsList,
      @NonNull RecyclerView testTipsList, @NonNull ToolbarBinding toolbar,
      @NonNull TextView spreadFactorText, @NonNull TextView titleText,
      @NonNull TextView resultText, @NonNull TextView currentSettingsText,
      @NonNull TextView resultDescriptionText, @NonNull TextView resultNodeIdText,
      @NonNull TextView resultTitleText, @NonNull TextView resultTokenText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.partialResultsButton = partialResultsButton;
    this.cancelButton = cancelButton;
    this.detailsButton = detailsButton;
    this.finishButton = finishButton;
    this.tokenLayout = tokenLayout;
    this.nodeRegisterProgress = nodeRegisterProgress;
    this.testProgress = testProgress;
    this.partialResultsCard = partialResultsCard;
    this.blockCard = blockCard;
    this.tipsCard = tipsCard;
    this.resultIcon = resultIcon;
    this.tipsIcon = tipsIcon;
    this.partialResultsContainer = partialResultsContainer;
    this.loraActivationLayout = loraActivationLayout;
    this.partialResultsLayout = partialResultsLayout;
    this.testProgressLayout = testProgressLayout;
    this.testResultLayout = testResultLayout;
    this.testResultDetailsLayout = testResultDetailsLayout;
    this.testResultWrapper = testResultWrapper;
    this.testTipsWrapper = testTipsWrapper;
    this.tokenWrapper = tokenWrapper;
    this.cardsScrollView = cardsScrollView;
    this.partialResultsList = partialResultsList;
    this.testDetailsList = testDetailsList;
    this.testTipsList = testTipsList;
    this.toolbar = toolbar;
    this.spreadFactorText = spreadFactorText;
    this.titleText = titleText;
    this.resultText = resultText;
    this.currentSettingsText = currentSettingsText;
    this.resultDescriptionText = resultDescriptionText;
    this.resultNodeIdText = resultNodeIdText;
    this.resultTitleText = resultTitleText;
    this.resultTokenText = resultTokenText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioCoverageTestPerformingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioCoverageTestPerformingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout
    // parameters without adding the view. Attaching happens only in the branch below, so the
    // returned view is the layout root.
    View root = inflater.inflate(R.layout.fragment_radio_coverage_test_performing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioCoverageTestPerformingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id and then searches. A null result breaks out of this block, so afterwards
    // id holds the id of the first view not found.
    missingId: {
      // The sequence is fixed and starts with the buttons. For a layout missing both
      // btn_radio_coverage_next and tv_radio_coverage_test_result_token, the message names
      // btn_radio_coverage_next.
      id = R.id.btn_radio_coverage_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.btn_radio_coverage_partial_results;
      Button partialResultsButton = ViewBindings.findChildViewById(rootView, id);
      if (partialResultsButton == null) {
        break missingId;
      }

      id = R.id.btn_radio_coverage_test_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_radio_coverage_test_details;
      Button detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.btn_radio_coverage_test_finish;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.clToken;
      ConstraintLayout tokenLayout = ViewBindings.findChildViewById(rootView, id);
      if (tokenLayout == null) {
        break missingId;
      }

      // findChildViewById searches each child of rootView and that child's descendants. Views can
      // therefore sit inside nested layouts, but rootView itself is never matched.
      id = R.id.cpb_node_register;
      CustomProgressBar nodeRegisterProgress = ViewBindings.findChildViewById(rootView, id);
      if (nodeRegisterProgress == null) {
        break missingId;
      }

      id = R.id.cpb_radio_coverage_test_progress;
      CustomProgressBar testProgress = ViewBindings.findChildViewById(rootView, id);
      if (testProgress == null) {
        break missingId;
      }

      id = R.id.cv_link_check_test_partial_results;
      CardView partialResultsCard = ViewBindings.findChildViewById(rootView, id);
      if (partialResultsCard == null) {
        break missingId;
      }

      id = R.id.cv_radio_coverage_test_button_blocK;
      CardView blockCard = ViewBindings.findChildViewById(rootView, id);
      if (blockCard == null) {
        break missingId;
      }

      // cv_radio_coverage_test_info is required like every other id here; without it bind throws
      // even if all the other views exist.
      id = R.id.cv_radio_coverage_test_info;
      CardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.cv_radio_coverage_test_tips_block;
      CardView tipsCard = ViewBindings.findChildViewById(rootView, id);
      if (tipsCard == null) {
        break missingId;
      }

      id = R.id.iv_radio_coverage_test_result_icon;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.iv_radio_coverage_test_tips;
      ImageView tipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipsIcon == null) {
        break missingId;
      }

      // ll_partial_results and the llc_ ids that follow are distinct resources. Each must exist
      // under its exact name, because the R.id constant alone drives the lookup.
      id = R.id.ll_partial_results;
      LinearLayoutCompat partialResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (partialResultsContainer == null) {
        break missingId;
      }

      id = R.id.llc_lora_session_activation;
      LinearLayoutCompat loraActivationLayout = ViewBindings.findChildViewById(rootView, id);
      if (loraActivationLayout == null) {
        break missingId;
      }

      id = R.id.llc_radio_coverage_partial_results;
      LinearLayoutCompat partialResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (partialResultsLayout == null) {
        break missingId;
      }

      id = R.id.llc_radio_coverage_test_progress;
      LinearLayoutCompat testProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (testProgressLayout == null) {
        break missingId;
      }

      id = R.id.llc_radio_coverage_test_result;
      LinearLayoutCompat testResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (testResultLayout == null) {
        break missingId;
      }

      id = R.id.llc_radio_coverage_test_result_details;
      LinearLayoutCompat testResultDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (testResultDetailsLayout == null) {
        break missingId;
      }

      id = R.id.llc_radio_coverage_test_result_wrapper;
      LinearLayoutCompat testResultWrapper = ViewBindings.findChildViewById(rootView, id);
      if (testResultWrapper == null) {
        break missingId;
      }

      id = R.id.llc_radio_coverage_test_tips_wrapper;
      LinearLayoutCompat testTipsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (testTipsWrapper == null) {
        break missingId;
      }

      id = R.id.llc_token;
      LinearLayoutCompat tokenWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tokenWrapper == null) {
        break missingId;
      }

      id = R.id.nsv_radio_coverage_cards;
      NestedScrollView cardsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cardsScrollView == null) {
        break missingId;
      }

      id = R.id.rv_radio_coverage_partial_results;
      RecyclerView partialResultsList = ViewBindings.findChildViewById(rootView, id);
      if (partialResultsList == null) {
        break missingId;
      }

      id = R.id.rv_radio_coverage_test_details;
      RecyclerView testDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (testDetailsList == null) {
        break missingId;
      }

      id = R.id.rv_radio_coverage_test_tips;
      RecyclerView testTipsList = ViewBindings.findChildViewById(rootView, id);
      if (testTipsList == null) {
        break missingId;
      }

      // The toolbar is found as a plain View and checked for presence before it is handed to
      // ToolbarBinding.bind. Any exception from that call propagates directly instead of going
      // through the missingId path.
      id = R.id.tb_radio_coverage_test;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      // Text views are checked last, so a missing one here is reported only after every earlier
      // lookup, including the toolbar binding, has succeeded.
      id = R.id.tvCurrentSpreadFactor;
      TextView spreadFactorText = ViewBindings.findChildViewById(rootView, id);
      if (spreadFactorText == null) {
        break missingId;
      }

      id = R.id.tvPerformingCoverageTestTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_radio_coverage_test_result;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.tv_radio_coverage_test_result_current_settings;
      TextView currentSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (currentSettingsText == null) {
        break missingId;
      }

      id = R.id.tv_radio_coverage_test_result_description;
      TextView resultDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (resultDescriptionText == null) {
        break missingId;
      }

      id = R.id.tv_radio_coverage_test_result_node_id;
      TextView resultNodeIdText = ViewBindings.findChildViewById(rootView, id);
      if (resultNodeIdText == null) {
        break missingId;
      }

      id = R.id.tv_radio_coverage_test_result_title;
      TextView resultTitleText = ViewBindings.findChildViewById(rootView, id);
      if (resultTitleText == null) {
        break missingId;
      }

      id = R.id.tv_radio_coverage_test_result_token;
      TextView resultTokenText = ViewBindings.findChildViewById(rootView, id);
      if (resultTokenText == null) {
        break missingId;
      }

      // The toolbar slot takes toolbarBinding, not the raw toolbar view. The root cast means a
      // layout with a different root type throws ClassCastException here, after all lookups have
      // passed.
      return new FragmentRadioCoverageTestPerformingBinding((LinearLayoutCompat) rootView,
          nextButton, partialResultsButton, cancelButton, detailsButton, finishButton, tokenLayout,
          nodeRegisterProgress, testProgress, partialResultsCard, blockCard, infoCard, tipsCard,
          resultIcon, tipsIcon, partialResultsContainer, loraActivationLayout,
          partialResultsLayout, testProgressLayout, testResultLayout, testResultDetailsLayout,
          testResultWrapper, testTipsWrapper, tokenWrapper, cardsScrollView, partialResultsList,
          testDetailsList, testTipsList, toolbarBinding, spreadFactorText, titleText, resultText,
          currentSettingsText, resultDescriptionText, resultNodeIdText, resultTitleText,
          resultTokenText);
    }
    // Reached only through a break. getResourceName gives the full package:type/name of the
    // missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
