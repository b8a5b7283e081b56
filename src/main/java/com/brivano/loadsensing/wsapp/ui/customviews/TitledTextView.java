/*
 * A vertical layout that builds its two text views in code, a bold title above a plain value, with
 * setTitle and setText writing to each. The views are public so subclasses such as PasswordView
 * can change the value view directly.
 */
package com.brivano.loadsensing.wsapp.ui.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A value under its title, both as plain text.
 */
public class TitledTextView extends LinearLayout {

    public final TextView titleText;
    public final TextView valueText;

    public TitledTextView(Context context) {
        this(context, null);
    }

    public TitledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Converts 4 dp to pixels with the screen density; at a density of 2.75 this gives 11 px.
        int padding = Math.round(4 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        titleText = new TextView(context);
        // Keeps the current typeface family and only adds bold.
        titleText.setTypeface(titleText.getTypeface(), Typeface.BOLD);
        valueText = new TextView(context);
        // The order of the addView calls puts the title above the value.
        addView(titleText);
        addView(valueText);
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    public void setTitle(int titleRes) {
        titleText.setText(titleRes);
    }

    public void setText(CharSequence text) {
        valueText.setText(text);
    }
}
