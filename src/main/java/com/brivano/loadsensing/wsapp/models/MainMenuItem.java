package com.brivano.loadsensing.wsapp.models;

import android.view.View;

/**
 * An entry of the main menu: its icon, its title and what a tap on it does.
 */
public final class MainMenuItem {
	public final int iconRes;
	public final String title;
	public final View.OnClickListener onClickListener;

	public MainMenuItem(int iconRes, String title, View.OnClickListener onClickListener) {
		this.iconRes = iconRes;
		this.title = title;
		this.onClickListener = onClickListener;
	}
}
