package com.ralteria.mlite.components.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list row of medium height: a title over a subtitle, then the subclass's own content
 * (contentView); views the subclass adds to container follow in the same row.
 */
public class MediumListItem extends LinearLayout {
    public final LinearLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    public final FrameLayout contentView;

    public MediumListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        container = this;
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        subtitleView = new TextView(context);
        texts.addView(titleView);
        texts.addView(subtitleView);
        container.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        contentView = new FrameLayout(context);
        container.addView(contentView);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** An empty subtitle hides its line. */
    public void setSubtitle(CharSequence subtitle) {
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(subtitle == null || subtitle.length() == 0 ? GONE : VISIBLE);
    }
}
