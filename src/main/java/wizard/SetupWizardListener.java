package wizard;

/**
 * What a setup-wizard step asks of the screen that hosts it: go forward or back along the
 * wizard's route (the id names the route, R.id.action_from_to), or leave the wizard.
 */
public interface SetupWizardListener {
    void onButtonNextClicked(int actionId);

    void onButtonPreviousClicked(int actionId);

    void onButtonCancelClicked();
}
