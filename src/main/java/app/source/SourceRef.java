package app.source;

import java.util.List;

/**
 * One MDT sensor of a DIG reading: its name (the serial number), its anchor deltas (thousandths of
 * a millimetre), and whether it is in error and calibrated.
 */
public final class SourceRef {

    public final String name;
    public final List<Integer> value;
    public final boolean error;
    public final boolean calibrated;

    public SourceRef(String name, List<Integer> value, boolean error, boolean calibrated) {
        this.name = name;
        this.value = value;
        this.error = error;
        this.calibrated = calibrated;
    }

    public final String getName() {
        return name;
    }

    public final String getSerialNumber() {
        return name;
    }

    public final List<Integer> getAnchorList() {
        return value;
    }

    public final boolean isError() {
        return error;
    }

    public final boolean isCalibrated() {
        return calibrated;
    }

    @Override
    public String toString() {
        return "SourceRef{name=" + name + ", anchors=" + value + ", error=" + error + ", calibrated=" + calibrated + "}";
    }
}
