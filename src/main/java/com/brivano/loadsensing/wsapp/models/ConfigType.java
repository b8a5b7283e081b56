package com.brivano.loadsensing.wsapp.models;

/**
 * What a sensor settings entry configures: a channel, the advanced settings or a digital sensor.
 */
public enum ConfigType {
	SENSOR_CONFIG_TYPE_CHANNEL,
	SENSOR_CONFIG_TYPE_ADVANCED,
	SENSOR_CONFIG_DIGITAL
}
