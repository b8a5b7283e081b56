/*
 * Immutable wrapper for one option string. Two TextOptions are equal exactly when their texts
 * match, null included, and the hash follows the text.
 */
package com.brivano.loadsensing.wsapp.models;

import java.util.Objects;

public final class TextOption {
	public final String text;

	public TextOption(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		TextOption that = (TextOption) o;
		return Objects.equals(text, that.text);
	}

	@Override
	public int hashCode() {
		return Objects.hash(text);
	}
}
