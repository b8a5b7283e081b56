package app.input;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import app.sensorlist.ItemDismisser;

import recycler.ItemHolder;
import recycler.SwipeCallback;

@SuppressWarnings("all")
public final class SwipeDismissCallback extends SwipeCallback {

    public final ItemDismisser itemDismisser;

    public SwipeDismissCallback(ItemDismisser itemDismisser) {
        // drag directions, swipe directions
        super(3, 8);
        this.itemDismisser = itemDismisser;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          ItemHolder viewHolder,
                          ItemHolder target) {
        // TODO: mirar lo del drag. De momento no lo ponemos
        return false;
    }

    @Override
    public void onSwiped(ItemHolder viewHolder, int direction) {
        itemDismisser.dismissItem(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                            ItemHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        // fade the item out while it is being swiped
        if (actionState == 1) {
            final float alpha = 1.0f - Math.abs(dX) / (float) recyclerView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
