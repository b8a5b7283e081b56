package menus;

/**
 * The entries of the main screen's node popup menu.
 */
public enum PopupMenuAction {
    OPEN_MORE_NODE_INFO_SCREEN,
    OPEN_CHANGE_NODE_ID_DIALOG
}
