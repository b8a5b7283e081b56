package menus;

/**
 * Told when an entry of the popup menu is tapped.
 */
public interface PopupMenuListener {
    void onFloatMenuItemClick(PopupMenuAction action);
}
