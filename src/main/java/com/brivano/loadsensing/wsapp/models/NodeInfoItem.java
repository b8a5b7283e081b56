package com.brivano.loadsensing.wsapp.models;

/**
 * A row of the more node info list: a header, its value and either an icon after the value or a
 * unit suffix (0 and null for none).
 */
public final class NodeInfoItem {
	public final String header;
	public final String value;
	public final int iconRes;
	public final String suffix;

	public NodeInfoItem(String header, String value) {
		this(header, value, 0, null);
	}

	public NodeInfoItem(String header, String value, int iconRes) {
		this(header, value, iconRes, null);
	}

	public NodeInfoItem(String header, String value, String suffix) {
		this(header, value, 0, suffix);
	}

	private NodeInfoItem(String header, String value, int iconRes, String suffix) {
		this.header = header;
		this.value = value;
		this.iconRes = iconRes;
		this.suffix = suffix;
	}
}
