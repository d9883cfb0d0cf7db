/*
 * AppCompat check box with no added behaviour; both constructors pass straight through, for code
 * or XML inflation.
 */
package com.facebook.mig.lite.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/** Check box of the mig list rows. */
public class MigCheckBox extends AppCompatCheckBox {

    public MigCheckBox(Context context) {
        super(context);
    }

    public MigCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
