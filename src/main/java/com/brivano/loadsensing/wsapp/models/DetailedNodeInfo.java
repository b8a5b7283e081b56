/*
 * Mutable holder of node details, all kept as strings. The node id and model come from a NodeInfo
 * at construction, together with a network id. Serial number, firmware, date, voltage, temperature
 * and humidity figures are filled in afterwards through setters. Every field is public, so callers
 * can also bypass the accessors.
 */
package com.brivano.loadsensing.wsapp.models;

public final class DetailedNodeInfo {

	/**
	 * Every field except nodeId, model and networkId stays null until its setter runs.
	 */
	public String serialNumber;

	public String fw;

	public String nodeDate;

	public String inputVoltage;

	public String temperature;

	public String relativeHumidity;

	public String mStdHumidity;

	public String mDeltaHumidity;

	public String nodeId;

	public String model;

	public String networkId;

	public DetailedNodeInfo(NodeInfo nodeInfo, String networkId) {
		// Copies the two strings out of nodeInfo and keeps no reference to it. A null nodeInfo
		// throws here.
		this.nodeId = nodeInfo.getNodeId();
		this.model = nodeInfo.getModel();
		this.networkId = networkId;
	}

	public String getFw() {
		return fw;
	}

	public String getInputVoltage() {
		return inputVoltage;
	}

	public String getModel() {
		return model;
	}

	public String getNetworkId() {
		return networkId;
	}

	public String getNodeDate() {
		return nodeDate;
	}

	public String getNodeId() {
		return nodeId;
	}

	public String getRelativeHumidity() {
		return relativeHumidity;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getTemperature() {
		return temperature;
	}

	public String getmDeltaHumidity() {
		return mDeltaHumidity;
	}

	public String getmStdHumidity() {
		return mStdHumidity;
	}

	public void setFw(String fw) {
		this.fw = fw;
	}

	public void setInputVoltage(String inputVoltage) {
		this.inputVoltage = inputVoltage;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}

	public void setNodeDate(String nodeDate) {
		this.nodeDate = nodeDate;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	public void setRelativeHumidity(String relativeHumidity) {
		this.relativeHumidity = relativeHumidity;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public void setmDeltaHumidity(String mDeltaHumidity) {
		this.mDeltaHumidity = mDeltaHumidity;
	}

	public void setmStdHumidity(String mStdHumidity) {
		this.mStdHumidity = mStdHumidity;
	}

	@Override
	public String toString() {
		// Fields are written in a fixed order, with relativeHumidity appearing under the label
		// mHumidity. mStdHumidity and mDeltaHumidity are not printed. Null fields print as the
		// text null, so a fresh instance shows mFw='null'.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("DetailedNodeInfoModel{");
		stringBuilder.append("mNodeId='").append(nodeId).append('\'');
		stringBuilder.append(", mModel='").append(model).append('\'');
		stringBuilder.append(", mSerialNumber='").append(serialNumber).append('\'');
		stringBuilder.append(", mNetworkId='").append(networkId).append('\'');
		stringBuilder.append(", mFw='").append(fw).append('\'');
		stringBuilder.append(", mNodeDate='").append(nodeDate).append('\'');
		stringBuilder.append(", mInputVoltage='").append(inputVoltage).append('\'');
		stringBuilder.append(", mTemperature='").append(temperature).append('\'');
		stringBuilder.append(", mHumidity='").append(relativeHumidity).append('\'');
		stringBuilder.append('}');

		return stringBuilder.toString();
	}
}
