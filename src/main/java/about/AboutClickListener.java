/*
 * Routes clicks from several views of the about screen to one of three static handlers on
 * AboutFragment. The handler is chosen by the integer id fixed at construction.
 */
package about;

import android.view.View;

import com.brivano.loadsensing.wsapp.ui.screens.aboutscreen.AboutFragment;

public final class AboutClickListener implements View.OnClickListener {
    public final int listenerId;
    public final AboutFragment fragment;

    public AboutClickListener(AboutFragment aboutFragment, int i) {
        this.listenerId = i;
        this.fragment = aboutFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.listenerId;
        AboutFragment aboutFragment = this.fragment;
        // Id 0 goes to the first handler, 1 to the second, and any other value, such as 2 or -1,
        // to the third. Each call passes the fragment and the clicked view.
        switch (i) {
            case 0:
                AboutFragment.onFirstOptionClick(aboutFragment, view);
                return;
            case 1:
                AboutFragment.onSecondOptionClick(aboutFragment, view);
                return;
            default:
                AboutFragment.onThirdOptionClick(aboutFragment, view);
                return;

        }
    }
}
