package com.brivano.loadsensing.wsapp.models;

import sensorlist.HistoricData;

public final class MenuItemModel {
	public final int iconRes;
	public final String text;
	public final HistoricData action;

	public MenuItemModel(int iconRes, String text, HistoricData action) {
		this.iconRes = iconRes;
		this.text = text;
		this.action = action;
	}

	public HistoricData getAction() {
		return action;
	}

	public int getIconRes() {
		return iconRes;
	}

	public String getText() {
		return text;
	}
}
