/*
 * Lets list items be swiped away: a finished swipe passes the item's adapter position to the
 * ItemDismisser, drag moves are refused, and the item fades as it is swiped.
 */
package app.input;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.sensorlist.ItemDismisser;

@SuppressWarnings("all")
public final class SwipeDismissCallback extends ItemTouchHelper.SimpleCallback {

    public final ItemDismisser itemDismisser;

    /**
     * In ItemTouchHelper's flags, 3 is UP|DOWN for drag and 8 is RIGHT for swipe, so only right
     * swipes dismiss, and onMove refuses every drag.
     */
    public SwipeDismissCallback(ItemDismisser itemDismisser) {
        // drag directions, swipe directions
        super(3, 8);
        this.itemDismisser = itemDismisser;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        // TODO: mirar lo del drag. De momento no lo ponemos
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        itemDismisser.dismissItem(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        // fade the item out while it is being swiped
        if (actionState == 1) {
            // Action state 1 is swiping. Alpha falls linearly with distance, so a 270 px swipe on
            // a 1080 px wide list gives 0.75.
            final float alpha = 1.0f - Math.abs(dX) / (float) recyclerView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
