package app.meldador;

import app.util.AppContext;

import java.util.stream.Stream;

/**
 * Sisgeo V3 chain model codes. The code names no model, so only the unknown one is listed and any
 * other code shows as its number.
 */
public enum SisgeoV3Model {
    UNKNOWN(0, AppContext.getResourceBundle().getString("dig_sisgeo_v3_unknown"));

    public final int value;
    public final String label;

    SisgeoV3Model(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public static boolean matchesValue(int value, SisgeoV3Model model) {
        return model.value == value;
    }

    public static String getSisgeoV3ModelByCode(int code) {
        return Stream.of(values())
                .filter(model -> matchesValue(code, model))
                .map(model -> model.label)
                .findFirst().orElse(String.valueOf(code));
    }
}
