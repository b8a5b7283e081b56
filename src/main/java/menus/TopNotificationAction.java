package menus;

/**
 * What tapping a notification at the top of the main screen opens.
 */
public enum TopNotificationAction {
    OPEN_FW_UPDATE
}
