package util;

import com.brivano.ls.lib.nodes.dynamic.DynamicResultMapper;

import app.wiring.NodeCallFunction;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.HashMap;

import node.MessageFactory;

public abstract class DataUtils {

    /**
     * Registers a {@link MessageFactory} of the given type under index and returns v, the index of
     * the next registration in MessageDecoder's chain.
     */
    public static Integer putFactory(int type, HashMap factories, Integer index, int v) {
        factories.put(index, new MessageFactory(type));
        return v;
    }

    public static String concat(String text, int value) {
        return text + value;
    }

    /**
     * A CSV column name: prefix, node id, suffix, e.g. "type-" 1234 "-Volt-Ch1".
     */
    public static String concat(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * A builder already holding prefix, number and separator, for the caller to go on appending.
     */
    public static StringBuilder startBuilder(String prefix, int value, String separator) {
        return new StringBuilder(prefix).append(value).append(separator);
    }

    public static String appendPathSegment(StringBuilder builder, Object segment, String separator) {
        return builder.append(segment).append(separator).toString();
    }

    /**
     * Maps the reply with the DynamicResultMapper step of the given kind.
     */
    public static Maybe mapMaybe(int kind, Maybe source) {
        return source.map(new DynamicResultMapper(kind));
    }

    /**
     * The same step as mapMaybe, under the name GnssNode calls.
     */
    public static Maybe mapWith(int kind, Maybe source) {
        return mapMaybe(kind, source);
    }

    /**
     * The sensor settings' node calls: the call NodeCallFunction makes for a kind, made on the node
     * the source yields (27 reads the sensor config, 28 the node config, 29 a GNSS node's base
     * position).
     */
    public static Maybe dispatchNodeCall(int kind, Single source) {
        return source.flatMapMaybe(new NodeCallFunction(kind));
    }
}
