package menus;

/**
 * Told when a notification at the top of the main screen is tapped.
 */
public interface TopNotificationListener {
    void onTopNotificationItemClick(TopNotificationAction action);
}
