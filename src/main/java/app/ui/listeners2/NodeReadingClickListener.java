/*
 * Click listener that forwards a view click to NodeReadingFragment's primary or secondary action,
 * picked by the action set at construction.
 */
package app.ui.listeners2;

import android.view.View;

import com.brivano.loadsensing.wsapp.ui.fragments.NodeReadingFragment;

public final class NodeReadingClickListener implements View.OnClickListener {
    /**
     * 0 is primary; any other value is secondary.
     */
    public final int action;
    public final NodeReadingFragment fragment;

    public NodeReadingClickListener(NodeReadingFragment nodeReadingFragment, int i) {
        this.action = i;
        this.fragment = nodeReadingFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        NodeReadingFragment nodeReadingFragment = this.fragment;
        switch (i) {
            case 0:
                NodeReadingFragment.onPrimaryActionClick(nodeReadingFragment, view);
                return;
            default:
                NodeReadingFragment.onSecondaryActionClick(nodeReadingFragment, view);
                return;
        }
    }
}
