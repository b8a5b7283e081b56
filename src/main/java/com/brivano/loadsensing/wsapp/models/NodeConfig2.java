/*
 * Mutable pair of a string-keyed config map and an untyped advanced config, compared by value on
 * both parts.
 */
package com.brivano.loadsensing.wsapp.models;

import java.util.Map;
import java.util.Objects;

public final class NodeConfig2 {

	/**
	 * Declared as a raw Map, so writing to the field directly skips the Map<String, Object> check
	 * that the constructor and setter apply.
	 */
	public Map config;

	public Object advancedConfig;

	public NodeConfig2(Map<String, Object> config, Object advancedConfig) {
		this.config = config;
		this.advancedConfig = advancedConfig;
	}

	/**
	 * Returns the stored map itself, so changes made through it alter this object's equality and
	 * hash. An instance mutated while inside a hash set can no longer be found there.
	 */
	public Map<String, Object> getConfig() {
		return config;
	}

	public void setConfig(Map<String, Object> config) {
		this.config = config;
	}

	public Object getAdvancedConfig() {
		return advancedConfig;
	}

	public void setAdvancedConfig(Object advancedConfig) {
		this.advancedConfig = advancedConfig;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		NodeConfig2 that = (NodeConfig2) o;
		return Objects.equals(advancedConfig, that.advancedConfig) && Objects.equals(config, that.config);
	}

	@Override
	public int hashCode() {
		return Objects.hash(advancedConfig, config);
	}
}
