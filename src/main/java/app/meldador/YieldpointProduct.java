package app.meldador;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

/**
 * Yieldpoint products by the sensor type coded in their serial number, with the unit of each
 * channel. The code names one product (the simulator's, serial 160571001, type 71, six mm
 * channels); any other type is UNKNOWN.
 */
public enum YieldpointProduct {
    D6MPBX_EXTO(71, "d6MPBX/EXTO", Arrays.asList("mm", "mm", "mm", "mm", "mm", "mm")),
    UNKNOWN(0, "Unknown", Collections.emptyList());

    public final int value;
    public final String name;
    public final List<String> sensorTypes;

    YieldpointProduct(int value, String name, List<String> sensorTypes) {
        this.value = value;
        this.name = name;
        this.sensorTypes = sensorTypes;
    }

    public static boolean matchesValue(int value, YieldpointProduct product) {
        return product.value == value;
    }

    public static YieldpointProduct getYieldpointProductWithSensorType(int sensorType) {
        return Stream.of(values())
                .filter(product -> matchesValue(sensorType, product))
                .findFirst().orElse(UNKNOWN);
    }
}
