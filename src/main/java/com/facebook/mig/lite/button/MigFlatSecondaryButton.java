/*
 * Plain button with a transparent background, mixed-case text and the theme's primary text colour,
 * all set once in the constructor.
 */
package com.facebook.mig.lite.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.mlite.ThemeManager;

/** Flat button of secondary emphasis, in the primary text colour. */
public class MigFlatSecondaryButton extends AppCompatButton {

    public MigFlatSecondaryButton(Context context) {
        this(context, null);
    }

    public MigFlatSecondaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colour 0 is fully transparent, which hides the default button background.
        setBackgroundColor(0);
        setAllCaps(false);
        setTextColor(ThemeManager.get(context).getPrimaryTextColor());
    }
}
