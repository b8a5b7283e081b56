package com.brivano.ls.lib.config;

/**
 * The settings of a node's sensors, one implementation per node type. A node's config file holds
 * it as JSON next to the node address.
 */
public interface SensorConfig {

    String getConfigName();

    String toJson(long nodeAddress);
}
