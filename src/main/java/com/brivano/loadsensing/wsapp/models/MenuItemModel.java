/*
 * Immutable menu entry that joins an int icon reference, display text and the PopupMenuAction it
 * triggers. The fields are public final and also returned by getters.
 */
package com.brivano.loadsensing.wsapp.models;

import menus.PopupMenuAction;

public final class MenuItemModel {
	public final int iconRes;
	public final String text;
	public final PopupMenuAction action;

	public MenuItemModel(int iconRes, String text, PopupMenuAction action) {
		this.iconRes = iconRes;
		this.text = text;
		this.action = action;
	}

	public PopupMenuAction getAction() {
		return action;
	}

	public int getIconRes() {
		return iconRes;
	}

	public String getText() {
		return text;
	}
}
