package app.sensorlist;

/**
 * A list that removes the item at a position when it is swiped away.
 */
public interface ItemDismisser {
    void dismissItem(int position);
}
