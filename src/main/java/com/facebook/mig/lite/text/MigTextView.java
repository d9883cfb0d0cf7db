package com.facebook.mig.lite.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.mlite.TextColor;
import app.mlite.TextStyle;
import app.mlite.ThemeManager;
import app.mlite.UsageColors;

/** Text view of the mig components; its look is one {@link TextStyle} of the type scale. */
public class MigTextView extends AppCompatTextView {

    public MigTextView(Context context) {
        this(context, null);
    }

    public MigTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MigTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null) {
            setTextColor(TextColor.PRIMARY);
        }
    }

    public void setTextStyle(TextStyle textStyle) {
        setTextSize(textStyle.getMigTextSize().sizeSp);
        setTypeface(textStyle.getMigTypeface().typeface);
        setTextColor(textStyle.getMigTextColor());
    }

    /** Primary text takes the scheme's text colour; the others come from the usage palette. */
    public void setTextColor(TextColor textColor) {
        if (textColor == TextColor.PRIMARY) {
            setTextColor(ThemeManager.get(getContext()).getPrimaryTextColor());
        } else {
            setTextColor(ThemeManager.get(getContext()).getColor(textColor, UsageColors.instance));
        }
    }
}
