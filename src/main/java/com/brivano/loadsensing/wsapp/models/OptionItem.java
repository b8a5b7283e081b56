/*
 * Option text, a flag for having sub-options, and a replaceable list of TextOption entries.
 */
package com.brivano.loadsensing.wsapp.models;

import java.util.List;
import java.util.Objects;

public final class OptionItem {
	public final String text;
	public final boolean hasSubOptions;

	public List<TextOption> subOptions;

	/**
	 * The flag and the list are independent: nothing checks that a true flag comes with a
	 * non-empty list, or a false flag with none.
	 */
	public OptionItem(String text, boolean hasSubOptions, List<TextOption> subOptions) {
		this.text = text;
		this.hasSubOptions = hasSubOptions;
		this.subOptions = subOptions;
	}

	public List<TextOption> getSubOptions() {
		return subOptions;
	}

	public void setSubOptions(List<TextOption> subOptions) {
		this.subOptions = subOptions;
	}

	public boolean hasSubOptions() {
		return hasSubOptions;
	}

	public String getText() {
		return text;
	}

	@Override
	public boolean equals(Object o) {
		// Identity is the text alone. Two items with the same text but different flags or
		// sub-options are equal and hash alike, so a set keeps only one of them.
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		OptionItem that = (OptionItem) o;
		return Objects.equals(text, that.text);
	}

	@Override
	public int hashCode() {
		return Objects.hash(text);
	}
}
