/*
 * Asks a node for one configuration kind. The ConfigType is turned into its code through one
 * static RequestConfigMap shared by all instances.
 */
package app.message;

import app.body.RequestConfigBody;

public final class RequestConfigMessage extends ProtoMessage {

    public static final RequestConfigMap requestMap = new RequestConfigMap(ConfigType.class );

    public RequestConfigMessage(ConfigType configType) {
        super(new RequestConfigBody());
        setRequestedConfig(configType);
    }

    @Override
    public byte[] getPayload() {
        return body.payload;
    }

    /**
     * For example, VW_THRESHOLD maps to 150. A constant with no map entry would make intValue fail
     * with a NullPointerException.
     */
    public void setRequestedConfig(ConfigType configType) {
        ((RequestConfigBody) body).set_requestConfig(
                (short) requestMap.get(configType).intValue());
    }

    @Override
    public String toString() {
        return body.toString();
    }
}
