/*
 * Click listener that forwards a view click to NodeConfiguredFragment's primary or secondary
 * action, picked by the action set at construction.
 */
package app.ui.listeners2;

import android.view.View;

import com.brivano.loadsensing.wsapp.ui.fragments.NodeConfiguredFragment;

public final class NodeConfiguredClickListener implements View.OnClickListener {
    /**
     * 0 is primary; any other value is secondary.
     */
    public final int action;
    public final NodeConfiguredFragment fragment;

    public NodeConfiguredClickListener(NodeConfiguredFragment nodeConfiguredFragment, int i) {
        this.action = i;
        this.fragment = nodeConfiguredFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        NodeConfiguredFragment nodeConfiguredFragment = this.fragment;
        switch (i) {
            case 0:
                NodeConfiguredFragment.onPrimaryActionClick(nodeConfiguredFragment, view);
                return;
            default:
                NodeConfiguredFragment.onSecondaryActionClick(nodeConfiguredFragment, view);
                return;
        }
    }
}
