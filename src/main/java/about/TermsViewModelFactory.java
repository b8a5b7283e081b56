/*
 * Dagger factory for TermsViewModel. create returns the single shared factory from
 * TermsViewModelHolder, while get and newInstance each build a new view model with no
 * dependencies.
 */
package about;

import dagger.internal.Factory;

public final class TermsViewModelFactory implements Factory<TermsViewModel> {

    @Override
    public final TermsViewModel get() {
        return new TermsViewModel();
    }

    public static TermsViewModelFactory create() {
        return TermsViewModelHolder.factory;
    }

    public static TermsViewModel newInstance() {
        return new TermsViewModel();
    }
}
