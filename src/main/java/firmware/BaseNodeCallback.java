package firmware;

import java.io.Serializable;
import java.util.Objects;

/**
 * A node firmware version, major.minor, with an optional build number. Versions order by major,
 * then minor; the build number does not take part.
 */
public class BaseNodeCallback implements Comparable<BaseNodeCallback>, Serializable {

    public final int major;
    public final int minor;
    public final Integer build;

    public BaseNodeCallback(int major, int minor, Integer build) {
        this.major = major;
        this.minor = minor;
        this.build = build;
    }

    public BaseNodeCallback(int major, int minor) {
        this(major, minor, null);
    }

    @Override
    public final int compareTo(BaseNodeCallback other) {
        if (major != other.major) {
            return Integer.compare(major, other.major);
        }
        return Integer.compare(minor, other.minor);
    }

    /**
     * True when the given version is newer than this one.
     */
    public final boolean canBeUpdatedWith(BaseNodeCallback newVersion) {
        return compareTo(newVersion) < 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseNodeCallback)) return false;
        BaseNodeCallback that = (BaseNodeCallback) o;
        return major == that.major && minor == that.minor;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(major, minor);
    }

    @Override
    public final String toString() {
        return major + "." + minor;
    }
}
