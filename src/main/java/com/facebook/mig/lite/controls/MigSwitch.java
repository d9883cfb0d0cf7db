/*
 * AppCompat switch with no added behaviour; both constructors pass straight through, for code or
 * XML inflation.
 */
package com.facebook.mig.lite.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** On/off switch of the mig list rows. */
public class MigSwitch extends SwitchCompat {

    public MigSwitch(Context context) {
        super(context);
    }

    public MigSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
