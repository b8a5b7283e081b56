/*
 * Two three-entry attribute id arrays that share their first and last ids and differ only in the
 * middle one.
 */
package app.wiring;

/**
 * Attribute id arrays used as styleable sets.
 */
public final class StyleableAttrIds {
    private StyleableAttrIds() {}

    public static final int[] colorAttrs = new int[]{
            2130969134,
            2130969519,
            2130969785,
    };

    public static final int[] alternateColorAttrs = new int[]{
            2130969134,
            2130969704,
            2130969785,
    };
}
