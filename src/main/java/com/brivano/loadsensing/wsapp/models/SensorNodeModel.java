package com.brivano.loadsensing.wsapp.models;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Node entry whose label also serves as its name.
 */
public abstract class SensorNodeModel extends SensorModel {

	public final String label;
	public Boolean status;

	public SensorNodeModel(String label, Boolean status, ConfigType configType) {
		super(label, configType);
		this.label = label;
		this.status = status;
	}

	/**
	 * The name field stays unset in the copy. getName returns label, so callers still see the
	 * name.
	 */
	public SensorNodeModel(SensorNodeModel sensorNodeModel) {
		super(sensorNodeModel.sensorConfigType);
		this.label = sensorNodeModel.label;
		this.status = sensorNodeModel.status;
	}

	@Override
	public final String getName() {
		return label;
	}

	@Override
	public final ConfigType getSensorConfigType() {
		return sensorConfigType;
	}

	public final Boolean isStatus() {
		return status;
	}

	public final void setStatus(Boolean status) {
		this.status = status;
	}

	/**
	 * Equality covers status, label and config type. The hash leaves out config type, which still
	 * keeps equal objects hashing alike.
	 */
	@Override
	public boolean equals(Object that) {
		if(this == that) return true;
		if(that == null || getClass() != that.getClass()) return false;
		SensorNodeModel sensorNodeModel = (SensorNodeModel) that;
		return new EqualsBuilder().append(this.status, sensorNodeModel.status).append(this.label, sensorNodeModel.label)
				.append(this.sensorConfigType, sensorNodeModel.sensorConfigType).isEquals();
	}

	@Override
	public int hashCode() {
		return Objects.hash(status, label);
	}
}
