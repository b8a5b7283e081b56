package app.grouping;

import java.util.Objects;

/**
 * Key that groups messages by two values, e.g. the type of sensor and a config id: keys with
 * equal values are equal.
 */
public final class GroupKey {

    public final Object first;
    public final Object second;

    public GroupKey(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GroupKey)) {
            return false;
        }
        GroupKey other = (GroupKey) o;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "GroupKey{" + first + ", " + second + "}";
    }
}
