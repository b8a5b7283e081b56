/*
 * Sensor entry identified by a final label, with a nullable Boolean enabled flag. getName is final
 * and always reports the label. Equality compares label, enabled and config type.
 */
package com.brivano.loadsensing.wsapp.models;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public abstract class SensorNodeModel extends SensorModel {

	public final String label;
	public Boolean enabled;

	public SensorNodeModel(String label, Boolean status, ConfigType configType) {
		// The label is passed up as the inherited name as well as kept in label.
		super(label, configType);
		this.label = label;
		this.enabled = status;
	}

	public SensorNodeModel(SensorNodeModel sensorNodeModel) {
		// Only the config type, label and enabled flag reach the copy. The inherited name and
		// typeOfSensor stay null, though getName still answers with the label.
		super(sensorNodeModel.sensorConfigType);
		this.label = sensorNodeModel.label;
		this.enabled = sensorNodeModel.enabled;
	}

	@Override
	public final String getName() {
		return label;
	}

	@Override
	public final ConfigType getSensorConfigType() {
		return sensorConfigType;
	}

	/**
	 * May return null, so unboxing the result into a boolean can throw.
	 */
	public final Boolean isStatus() {
		return enabled;
	}

	public final void setStatus(Boolean status) {
		this.enabled = status;
	}

	/**
	 * Equality covers enabled, label and config type. The hash leaves out config type, which still
	 * keeps equal objects hashing alike.
	 */
	@Override
	public boolean equals(Object that) {
		if(this == that) return true;
		if(that == null || getClass() != that.getClass()) return false;
		SensorNodeModel sensorNodeModel = (SensorNodeModel) that;
		// EqualsBuilder compares nulls safely. For example, two models with enabled null and the
		// same label and config type are equal.
		return new EqualsBuilder().append(this.enabled, sensorNodeModel.enabled).append(this.label, sensorNodeModel.label)
				.append(this.sensorConfigType, sensorNodeModel.sensorConfigType).isEquals();
	}

	@Override
	public int hashCode() {
		return Objects.hash(enabled, label);
	}
}
