/*
 * SensorNodeModel that also carries an untyped value. copy goes through the copy constructor, and
 * equality adds the value to the inherited label, enabled and config-type comparison.
 */
package com.brivano.loadsensing.wsapp.models;

import java.util.Objects;

public final class ConfigValueModel extends SensorNodeModel {

	public Object value;

	public ConfigValueModel(String label, Boolean status, ConfigType configType, Object value) {
		super(label, status, configType);
		this.value = value;
	}

	/**
	 * The copy is shallow: the value object is shared rather than cloned, so mutating a mutable
	 * value shows through both copies.
	 */
	public ConfigValueModel(ConfigValueModel sensorNodeModel) {
		super(sensorNodeModel);
		this.value = sensorNodeModel.value;
	}

	@Override
	public ConfigValueModel copy() {
		return new ConfigValueModel(this);
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		ConfigValueModel that = (ConfigValueModel) o;
		return Objects.equals(value, that.value);
	}

	@Override
	public int hashCode() {
		// Combines the parent hash, which covers enabled and label, with the value, so equal
		// objects still hash alike.
		return Objects.hash(super.hashCode(), value);
	}
}
