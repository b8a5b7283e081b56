/*
 * Holds the single SetTimeViewModelFactory that SetTimeViewModelFactory.create returns, built when
 * this class first loads.
 */
package settime;

public final class SetTimeViewModelHolder {
    public static final SetTimeViewModelFactory factory = new SetTimeViewModelFactory();

    private SetTimeViewModelHolder() {
    }
}
