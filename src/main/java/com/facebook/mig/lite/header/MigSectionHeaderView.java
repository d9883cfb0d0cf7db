package com.facebook.mig.lite.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.facebook.mig.lite.button.MigTertiaryButton;
import com.facebook.mig.lite.text.MigTextView;

import app.mlite.TextStyle;

/** Header of a list section: its title, and an optional action button at the end. */
public class MigSectionHeaderView extends LinearLayout {
    private final MigTextView titleView;
    private final MigTertiaryButton actionButton;

    public MigSectionHeaderView(Context context) {
        this(context, null);
    }

    public MigSectionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new MigTextView(context);
        titleView.setTextStyle(TextStyle.TITLE_LARGE_PRIMARY);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        actionButton = new MigTertiaryButton(context);
        actionButton.setVisibility(GONE);
        addView(actionButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** Shows the action button with the listener, or hides it for a null listener. */
    public void setActionOnClickListener(OnClickListener listener) {
        actionButton.setOnClickListener(listener);
        actionButton.setVisibility(listener == null ? GONE : VISIBLE);
    }
}
