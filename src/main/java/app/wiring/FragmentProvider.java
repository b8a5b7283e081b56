package app.wiring;

import androidx.fragment.app.Fragment;

/**
 * Provides a fresh instance of one specific configuration fragment.
 */
public interface FragmentProvider {
    /**
     * The implementations shown construct a new fragment on each call.
     */
    Fragment getFragmentInstance();
}
