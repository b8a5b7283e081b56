/*
 * Holds the one TermsViewModelFactory that TermsViewModelFactory.create returns, built when this
 * class first loads.
 */
package about;

public final class TermsViewModelHolder {
    public static final TermsViewModelFactory factory = new TermsViewModelFactory();

    private TermsViewModelHolder() {
    }
}
