package app.records;

/**
 * Base of the app's record classes: each defines its equality, hash and string form from its
 * components.
 */
public abstract class RecordBase {

    @Override
    public abstract boolean equals(Object obj);

    @Override
    public abstract int hashCode();

    @Override
    public abstract String toString();
}
