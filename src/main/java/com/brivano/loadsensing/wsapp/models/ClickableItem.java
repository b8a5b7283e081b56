/*
 * Immutable pair of an int title and a View.OnClickListener, both fixed in the constructor and
 * exposed as public final fields and through getters.
 */
package com.brivano.loadsensing.wsapp.models;

import android.view.View;

public final class ClickableItem {
	public final int title;
	public final View.OnClickListener onClickListener;

	public ClickableItem(int title, View.OnClickListener onClickListener) {
		this.title = title;
		this.onClickListener = onClickListener;
	}

	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}

	public int getTitle() {
		return title;
	}
}
