/*
 * Plain button with a transparent background, mixed-case text and the theme's accent colour, all
 * set once in the constructor.
 */
package com.facebook.mig.lite.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.mlite.ThemeManager;

/** Text-only button of the lowest emphasis, in the accent colour. */
public class MigTertiaryButton extends AppCompatButton {

    public MigTertiaryButton(Context context) {
        this(context, null);
    }

    public MigTertiaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colour 0 is fully transparent, which hides the default button background.
        setBackgroundColor(0);
        setAllCaps(false);
        setTextColor(ThemeManager.get(context).getAccentColor());
    }
}
