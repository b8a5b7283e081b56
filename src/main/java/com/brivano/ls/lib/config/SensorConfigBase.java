package com.brivano.ls.lib.config;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Base of every sensor config. Subclasses give their config name; the JSON written by toJson
 * carries that name, the node address and the config's own fields.
 */
public abstract class SensorConfigBase implements SensorConfig {

    public SensorConfigBase() {
    }

    @Override
    public abstract String getConfigName();

    @Override
    public String toJson(long nodeAddress) {
        final Gson gson = new Gson();
        final JsonObject json = new JsonObject();
        json.addProperty("nodeAddress", nodeAddress);
        json.addProperty("configName", getConfigName());
        json.add("config", gson.toJsonTree(this));
        return gson.toJson(json);
    }

    @Override
    public String toString() {
        return getConfigName() + " " + new Gson().toJson(this);
    }
}
