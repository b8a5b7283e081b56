package com.brivano.ls.lib.api.cloud.v1.models;

/**
 * A device looked up by name; its id is an entity id object.
 */
public final class ThingsBoardDeviceID {

    private ThingsBoardDeviceID() {
    }

    public static class Response {
        public EntityId id;

        public String getId() {
            return id.id;
        }
    }

    public static class EntityId {
        public String entityType;
        public String id;
    }
}
