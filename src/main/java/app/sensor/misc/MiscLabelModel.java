package app.sensor.misc;

/**
 * An item known by its label; ProjectionFunction kind 15 maps it to that label.
 */
public final class MiscLabelModel {

    public final String label;

    public MiscLabelModel(String label) {
        this.label = label;
    }
}
