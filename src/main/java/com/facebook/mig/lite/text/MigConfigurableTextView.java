/*
 * Adds setters that take the type-scale enums one at a time and unwrap each one into the plain
 * value the TextView setter expects. Colour comes from the inherited TextColor setter.
 */
package com.facebook.mig.lite.text;

import android.content.Context;
import android.util.AttributeSet;

import app.mlite.TextSize;
import app.mlite.TextTypeface;

/** Mig text view whose size, typeface and colour are set one by one. */
public class MigConfigurableTextView extends MigTextView {

    public MigConfigurableTextView(Context context) {
        super(context);
    }

    public MigConfigurableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MigConfigurableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextSize(TextSize textSize) {
        // TextView.setTextSize(float) reads its value as sp, which matches sizeSp.
        setTextSize(textSize.sizeSp);
    }

    public void setTypeface(TextTypeface textTypeface) {
        // Passes the enum's Typeface on to TextView.setTypeface.
        setTypeface(textTypeface.typeface);
    }
}
