/*
 * Abstract base for sensor entries holding a name, a ConfigType and a DigNode sensor type. The
 * constructors set different subsets of these, leaving the rest null, and subclasses must supply
 * copy.
 */
package com.brivano.loadsensing.wsapp.models;

import com.brivano.ls.lib.nodes.dig.DigNode;

public abstract class SensorModel {

	public String name;
	public ConfigType sensorConfigType;
	public DigNode.TypeOfSensor typeOfSensor;

	public String getName() {
		return name;
	}

	public ConfigType getSensorConfigType() {
		return sensorConfigType;
	}

	public DigNode.TypeOfSensor getTypeOfSensor() {
		return typeOfSensor;
	}

	public SensorModel(String name, ConfigType sensorConfigType) {
		this.name = name;
		this.sensorConfigType = sensorConfigType;
	}

	public SensorModel(ConfigType sensorConfigType) {
		this.sensorConfigType = sensorConfigType;
	}

	public SensorModel(String id, ConfigType sensorConfigType,
					   DigNode.TypeOfSensor typeOfSensor) {
		this.name = id;
		this.sensorConfigType = sensorConfigType;
		this.typeOfSensor = typeOfSensor;
	}

	public SensorModel() {
	}

	/**
	 * Copies through the getters, so a subclass that overrides getName or getSensorConfigType
	 * decides what lands in the copy.
	 */
	public SensorModel(SensorModel sensorModel) {
		this.name = sensorModel.getName();
		this.sensorConfigType = sensorModel.getSensorConfigType();
		this.typeOfSensor = sensorModel.getTypeOfSensor();
	}

	public abstract SensorModel copy();


	/**
	 * Does nothing here; subclasses may override it.
	 */
	public void onDoneChannelConfig(NodeConfig2 nodeConfig) {

	}


}
