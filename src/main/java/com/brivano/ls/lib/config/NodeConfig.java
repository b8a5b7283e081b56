/*
 * Bundles one node's complete configuration and converts it to and from the JSON of a config file.
 * NodeConfigBuilder takes the required sensor config, pr code and node id, plus an optional radio
 * config, sampling rate and firmware version; build passes it to the private constructor, which
 * fixes the values. toJson writes the fields under their Java names, and fromJson reads the same
 * keys back. fromJson picks the sensor class through sensorConfigTypes, so that map must be filled
 * before any file is read, or every sensor part is dropped.
 */
package com.brivano.ls.lib.config;

import com.brivano.ls.lib.config.radios.RadioConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * The whole configuration of one node: its sensor config, radio config and sampling rate, with
 * the node's pr code, id and firmware version. This is what a config file holds.
 */
public class NodeConfig<T extends SensorConfig> {

    /**
     * Sensor config classes by config name, used to read the sensor part of a config file back.
     */
    public static final Map<String, Class<? extends SensorConfig>> sensorConfigTypes = new HashMap<>();

    private final T sensorConfig;
    private final String configName;
    private final int prCode;
    private final long nodeId;
    private final RadioConfig radioConfig;
    /**
     * Null when neither the file nor the builder gave a sampling rate; the same holds for the two
     * firmware version fields.
     */
    private final Integer samplingRate;
    private final Integer fwVersionMajor;
    private final Integer fwVersionMinor;

    private NodeConfig(NodeConfigBuilder<T> b) {
        this.sensorConfig = b.sensorConfig;
        // The sensor config's own name wins. The builder's configName is used only when there is
        // no sensor config, which happens in fromJson when the name has no registered class.
        this.configName = b.sensorConfig != null ? b.sensorConfig.getConfigName() : b.configName;
        this.prCode = b.prCode;
        this.nodeId = b.nodeId;
        this.radioConfig = b.radioConfig;
        this.samplingRate = b.samplingRate;
        this.fwVersionMajor = b.fwVersionMajor;
        this.fwVersionMinor = b.fwVersionMinor;
    }

    public final T getSensorConfig() {
        return sensorConfig;
    }

    public final String getConfigName() {
        return configName;
    }

    public final int getPrCode() {
        return prCode;
    }

    public final long getNodeId() {
        return nodeId;
    }

    public final RadioConfig getRadioConfig() {
        return radioConfig;
    }

    public final Integer getSamplingRate() {
        return samplingRate;
    }

    public final Integer getFwVersionMajor() {
        return fwVersionMajor;
    }

    public final Integer getFwVersionMinor() {
        return fwVersionMinor;
    }

    /**
     * Gson serialises the fields by their names, so renaming a field changes its JSON key and
     * older files no longer read back through fromJson. Null fields are left out, which matches
     * the has checks in fromJson.
     */
    public final String toJson() {
        final Gson gson = new Gson();
        final JsonObject json = gson.toJsonTree(this).getAsJsonObject();
        return gson.toJson(json);
    }

    /**
     * Reads a config file. The sensor part is read as the class registered for its config name;
     * with no class registered it stays null and only the config name is kept.
     */
    public static NodeConfig fromJson(String json) {
        final Gson gson = new Gson();
        final JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        // A missing configName gives null, and the map lookup below then finds no class unless one
        // is registered under a null key.
        final String configName = object.has("configName") ? object.get("configName").getAsString() : null;
        SensorConfig sensorConfig = null;
        final Class<? extends SensorConfig> type = sensorConfigTypes.get(configName);
        final JsonElement sensorJson = object.get("sensorConfig");
        if (type != null && sensorJson != null) {
            // Example: with name A registered as class C, {"configName":"A","sensorConfig":{...}}
            // parses the sensor part as C. With A unregistered, the sensor part is skipped and the
            // result keeps only the name A.
            sensorConfig = gson.fromJson(sensorJson, type);
        }
        // A missing prCode or nodeId becomes 0.
        final NodeConfigBuilder<SensorConfig> builder = new NodeConfigBuilder<>(sensorConfig,
                object.has("prCode") ? object.get("prCode").getAsInt() : 0,
                object.has("nodeId") ? object.get("nodeId").getAsLong() : 0);
        builder.configName = configName;
        if (object.has("radioConfig")) {
            // Gson fills RadioConfig's fields directly from the JSON instead of going through
            // RadioConfigBuilder, so no region defaults are added for fields the file lacks.
            builder.withRadioConfig(gson.fromJson(object.get("radioConfig"), RadioConfig.class));
        }
        if (object.has("samplingRate")) {
            builder.withSamplingRate(object.get("samplingRate").getAsInt());
        }
        if (object.has("fwVersionMajor")) {
            builder.withFwVersionMajor(object.get("fwVersionMajor").getAsInt());
        }
        if (object.has("fwVersionMinor")) {
            builder.withFwVersionMinor(object.get("fwVersionMinor").getAsInt());
        }
        return builder.build();
    }

    @Override
    public String toString() {
        return "NodeConfig{configName=" + configName + ", prCode=" + prCode + ", nodeId=" + nodeId
                + ", samplingRate=" + samplingRate + ", radioConfig=" + radioConfig
                + ", sensorConfig=" + sensorConfig + "}";
    }

    /**
     * Collects the values for one NodeConfig. The sensor config, pr code and node id are fixed at
     * construction; the with methods set the optional values and return the builder for chaining.
     * The same builder may build more than once.
     */
    public static class NodeConfigBuilder<T extends SensorConfig> {
        private final T sensorConfig;
        private final int prCode;
        private final long nodeId;
        /**
         * Private, and set only by fromJson, so configs built elsewhere take their name from the
         * sensor config alone.
         */
        private String configName;
        private RadioConfig radioConfig;
        private Integer samplingRate;
        private Integer fwVersionMajor;
        private Integer fwVersionMinor;

        public NodeConfigBuilder(T sensorConfig, int prCode, long nodeId) {
            this.sensorConfig = sensorConfig;
            this.prCode = prCode;
            this.nodeId = nodeId;
        }

        public final NodeConfigBuilder<T> withRadioConfig(RadioConfig radioConfig) {
            this.radioConfig = radioConfig;
            return this;
        }

        public final NodeConfigBuilder<T> withSamplingRate(Integer samplingRate) {
            this.samplingRate = samplingRate;
            return this;
        }

        public final NodeConfigBuilder<T> withFwVersionMajor(Integer fwVersionMajor) {
            this.fwVersionMajor = fwVersionMajor;
            return this;
        }

        public final NodeConfigBuilder<T> withFwVersionMinor(Integer fwVersionMinor) {
            this.fwVersionMinor = fwVersionMinor;
            return this;
        }

        public final NodeConfig<T> build() {
            return new NodeConfig<>(this);
        }
    }
}
