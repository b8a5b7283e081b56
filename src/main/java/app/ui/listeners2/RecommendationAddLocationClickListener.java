/*
 * Click listener that forwards a view click, together with a FragmentNavigator captured at
 * construction, to the primary or secondary action of RecommendationAddLocationFragment.
 */
package app.ui.listeners2;

import android.view.View;

import app.ui.helpers.FragmentNavigator;

import com.brivano.loadsensing.wsapp.ui.fragments.RecommendationAddLocationFragment;

public final class RecommendationAddLocationClickListener implements View.OnClickListener {
    /**
     * 0 is primary; any other value is secondary.
     */
    public final int action;
    public final RecommendationAddLocationFragment fragment;
    /**
     * Holds the navigator passed in; it is handed unchanged to whichever handler runs, so both
     * handlers share the same instance.
     */
    public final FragmentNavigator location;

    public RecommendationAddLocationClickListener(RecommendationAddLocationFragment recommendationAddLocationFragment, FragmentNavigator navigator, int i) {
        this.action = i;
        this.fragment = recommendationAddLocationFragment;
        this.location = navigator;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        FragmentNavigator navigator = this.location;
        RecommendationAddLocationFragment recommendationAddLocationFragment = this.fragment;
        switch (i) {
            case 0:
                RecommendationAddLocationFragment.onPrimaryActionClick(recommendationAddLocationFragment, navigator, view);
                return;
            default:
                RecommendationAddLocationFragment.onSecondaryActionClick(recommendationAddLocationFragment, navigator, view);
                return;
        }
    }
}
