package mainmenu;

/**
 * Errors of the main screen's node calls that the screen tells the user about.
 */
public enum MainError {
    ERROR_GETTING_RADIO_CONFIG
}
