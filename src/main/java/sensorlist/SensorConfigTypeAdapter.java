package sensorlist;

import com.brivano.ls.lib.config.SensorConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Gson adapter for the SensorConfig interface: Gson alone would write an interface-typed value
 * as an empty object, so the config is written with the fields of its own class, next to that
 * class's name so the stored JSON tells which node config it is.
 * (Guess: the "type"/"data" key names are not given by any caller.)
 */
public final class SensorConfigTypeAdapter implements JsonSerializer<SensorConfig> {

    @Override
    public JsonElement serialize(SensorConfig src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject json = new JsonObject();
        json.addProperty("type", src.getClass().getName());
        json.add("data", context.serialize(src, src.getClass()));
        return json;
    }
}
