package com.facebook.mig.lite.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import app.mlite.ActionIcon;
import app.mlite.IconBinder;

/** Borderless button that shows one action icon in the scheme's text colour. */
public class MigIconButton extends AppCompatImageButton {

    public MigIconButton(Context context) {
        this(context, null);
    }

    public MigIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0);
    }

    public void setIcon(ActionIcon icon) {
        IconBinder.bind(this, icon);
    }
}
