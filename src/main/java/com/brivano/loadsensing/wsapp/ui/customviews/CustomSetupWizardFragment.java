package com.brivano.loadsensing.wsapp.ui.customviews;

import androidx.fragment.app.FragmentActivity;

import com.brivano.loadsensing.wsapp.ui.screens.setupwizard.SetupWizardActivity;

import app.ui.base.BaseFragment;

/**
 * Base of the setup-wizard steps. A step is "clicked" once it holds a valid choice; only then may
 * the wizard go on, so the flag also enables or disables the host's Next button.
 */
public abstract class CustomSetupWizardFragment extends BaseFragment {

    public boolean clicked;

    public final void setClicked(boolean clicked) {
        this.clicked = clicked;
        FragmentActivity activity = getActivity();
        if (activity instanceof SetupWizardActivity) {
            ((SetupWizardActivity) activity).viewModel.setEnableNextButton(clicked);
        }
    }

    public final boolean isClicked() {
        return clicked;
    }

    /**
     * Shows the step's title in the host's toolbar.
     */
    public final void setToolbarTitle(String title) {
        FragmentActivity activity = getActivity();
        if (activity instanceof SetupWizardActivity) {
            ((SetupWizardActivity) activity).binding.toolbar.tvToolbarBackButtonTitle.setText(title);
        }
    }
}
