/*
 * Holds, for each supported node type, the delegates that build its sensor list adapter, config
 * converter and configuration fragment, plus four feature flags, and looks them up by NodeType.
 * The static initializer fills one shared EnumMap with twelve profiles once at class load, and
 * getAppNodeMap only reads it. In these twelve entries, a profile with hasSensorSettings false has
 * all three delegates null. Every profile with that flag true has a converter and a fragment
 * provider, and only LS_G6_DIG lacks an adapter builder.
 */
package app.wiring;

import com.brivano.ls.lib.nodes.NodeType;

import java.util.EnumMap;

import app.sensor.settings.SettingsComponentFactory;

import app.sensorlist.SensorOptionAdapterBuilder;

import s0.IndexedFactory;

/**
 * Maps a {@link NodeType} to a {@link NodeTypeProfile} carrying the
 * per-device delegate instances (adapter builder, converter builder,
 * configuration fragment supplier) and the sensor settings feature flags.
 */
public final class NodeTypeProfile {
    /**
     * Nullable, so callers must check it, at least for LS_G6_DIG and for the profiles without
     * sensor settings.
     */
    public final SensorOptionAdapterBuilder sensorOptionAdapterBuilder;
    public final SettingsComponentFactory converterBuilder;
    public final FragmentProvider configurationFragmentInstance;
    /**
     * Flags are fixed per node type, since all seven fields are final and set only by the
     * constructor.
     */
    public final boolean hasSensorSettings;
    public final boolean hasCalibrationParameters;
    public final boolean hasPointingMode;
    public final boolean hasSetLastConfig;

    public final SensorOptionAdapterBuilder getSensorOptionAdapterBuilder() {
        return this.sensorOptionAdapterBuilder;
    }
    public final SettingsComponentFactory getConverterBuilder() {
        return this.converterBuilder;
    }
    public final FragmentProvider getConfigurationFragmentInstance() {
        return this.configurationFragmentInstance;
    }
    public final boolean getHasSensorSettings() {
        return this.hasSensorSettings;
    }
    public final boolean getHasCalibrationParameters() {
        return this.hasCalibrationParameters;
    }
    public final boolean getHasPointingMode() {
        return this.hasPointingMode;
    }
    public final boolean getHasSetLastConfig() {
        return this.hasSetLastConfig;
    }

    public static final EnumMap nodeMaps;

    /**
     * The four booleans follow this order in the table below: sensor settings, calibration
     * parameters, pointing mode, set-last-config.
     */
    public NodeTypeProfile(SensorOptionAdapterBuilder sensorOptionAdapterBuilder, SettingsComponentFactory converterBuilder, FragmentProvider configurationFragmentInstance, boolean hasSensorSettings, boolean hasCalibrationParameters, boolean hasPointingMode, boolean hasSetLastConfig) {
        this.sensorOptionAdapterBuilder = sensorOptionAdapterBuilder;
        this.converterBuilder = converterBuilder;
        this.configurationFragmentInstance = configurationFragmentInstance;
        this.hasSensorSettings = hasSensorSettings;
        this.hasCalibrationParameters = hasCalibrationParameters;
        this.hasPointingMode = hasPointingMode;
        this.hasSetLastConfig = hasSetLastConfig;
    }

    /**
     * Returns null for any NodeType without an entry, so callers must handle unmapped node types.
     */
    public static NodeTypeProfile getAppNodeMap(NodeType nodeType) {
        return (NodeTypeProfile) nodeMaps.get(nodeType);
    }

    static {
        nodeMaps = new EnumMap<>(NodeType.class);
        // ComponentFactory(0) yields VwConfigConverter and ComponentFactory(4) yields
        // VWChannelConfigurationFragment; IndexedFactory(19) is the adapter builder.
        nodeMaps.put(
                NodeType.LS_G6_VW,
                new NodeTypeProfile(
                        new IndexedFactory(19),
                        new ComponentFactory(0),
                        new ComponentFactory(4),
                        true, false, false, false
                )
        );
        // Calibration and set-last-config only, with no sensor settings screen, so no delegates
        // are needed.
        nodeMaps.put(
                NodeType.LS_G6_INC15,
                new NodeTypeProfile(
                        null,
                        null,
                        null,
                        false, true, false, true
                )
        );
        nodeMaps.put(
                NodeType.LS_G6_INC360,
                new NodeTypeProfile(
                        null,
                        null,
                        null,
                        false, true, false, true
                )
        );
        // Kinds 5, 6 and 7 yield EventItemAdapter, Inc360AlarmConfigConverter and
        // INC360AlarmAxisConfigurationFragment.
        nodeMaps.put(
                NodeType.LS_G6_INC360_ALARM,
                new NodeTypeProfile(
                        new ComponentFactory(5),
                        new ComponentFactory(6),
                        new ComponentFactory(7),
                        true, true, false, false
                )
        );
        // The only profile with all four flags true. Kind 9 has no converter case and falls back
        // to GenericConfigConverter, while kind 10 gives LaserTil90eConfigurationFragment.
        nodeMaps.put(
                NodeType.LS_G6_LASER_TIL90,
                new NodeTypeProfile(
                        new ComponentFactory(8),
                        new ComponentFactory(9),
                        new ComponentFactory(10),
                        true, true, true, true
                )
        );
        // hasPointingMode is true only here and for LS_G6_LASER_TIL90.
        nodeMaps.put(
                NodeType.LS_G6_LASER,
                new NodeTypeProfile(
                        null,
                        null,
                        null,
                        false, false, true, true
                )
        );
        // ComponentFactory(11) has no adapter case and yields the default SensorListAdapter.
        nodeMaps.put(
                NodeType.LS_G6_ANALOG4,
                new NodeTypeProfile(
                        new ComponentFactory(11),
                        new IndexedFactory(20),
                        new IndexedFactory(21),
                        true, false, false, false
                )
        );
        nodeMaps.put(
                NodeType.LS_G6_PICO,
                new NodeTypeProfile(
                        new IndexedFactory(22),
                        new IndexedFactory(23),
                        new IndexedFactory(24),
                        true, false, false, false
                )
        );
        // Sensor settings are on but the adapter builder is null, the only such case in the table.
        nodeMaps.put(
                NodeType.LS_G6_DIG,
                new NodeTypeProfile(
                        null,
                        new IndexedFactory(25),
                        new IndexedFactory(26),
                        true, false, false, false
                )
        );
        nodeMaps.put(
                NodeType.LSG7ACL_BILH_VIB,
                new NodeTypeProfile(
                        new IndexedFactory(27),
                        new IndexedFactory(28),
                        new IndexedFactory(29),
                        true, false, false, true
                )
        );
        nodeMaps.put(
                NodeType.LS_G7_TIL90,
                new NodeTypeProfile(
                        null,
                        null,
                        null,
                        false, true, false, true
                )
        );
        // Kinds 1, 2 and 3 yield GnssOptionAdapter, WelriRaConverter and
        // GnssConfigurationFragment.
        nodeMaps.put(
                NodeType.LS_G7_GNSS,
                new NodeTypeProfile(
                        new ComponentFactory(1),
                        new ComponentFactory(2),
                        new ComponentFactory(3),
                        true, false, false, false
                )
        );
    }
}
