/*
 * AppCompat radio button with no added behaviour; both constructors pass straight through, for
 * code or XML inflation.
 */
package com.facebook.mig.lite.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/** Radio button of the mig list rows. */
public class MigRadioButton extends AppCompatRadioButton {

    public MigRadioButton(Context context) {
        super(context);
    }

    public MigRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
