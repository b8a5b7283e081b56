/*
 * Routes clicks from two views of one fragment through a single listener class. The integer kind
 * is fixed at construction and picks which static fragment handler receives the clicked view.
 */
package belvefen;

import android.view.View;

import com.brivano.loadsensing.wsapp.ui.screens.belvefen.BelveFenFragment;

public final class BelveFenClickListener implements View.OnClickListener {

    public final BelveFenFragment fragment;
    public final int kind;

    public BelveFenClickListener(BelveFenFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BelveFenFragment.onBelveFenClick(fragment, view);
                return;
            // Any kind other than 0 takes the toolbar back path, including negative values and
            // values above 1.
            default:
                BelveFenFragment.onToolbarBackClick(fragment, view);
                return;
        }
    }
}
