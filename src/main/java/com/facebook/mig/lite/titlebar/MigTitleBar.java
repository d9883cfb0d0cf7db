/*
 * Builds a horizontal bar from a TitleBarConfig: an optional navigation MigIconButton, a title
 * view that takes the width left over, then each accessory at its wrapped size. setConfig removes
 * every child and rebuilds them. When the config's title is a TitleItem, setConfig keeps that item
 * so setTitle and setSubtitle can later change its text through TitleItem.bind. onDraw paints a
 * thin divider along the bottom edge when the config asks for one.
 */
package com.facebook.mig.lite.titlebar;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.mig.lite.button.MigIconButton;
import com.facebook.mig.lite.colors.interfaces.MigColorScheme;
import com.ralteria.mlite.R;

import app.mlite.ThemeManager;
import app.mlite.TitleBarConfig;
import app.mlite.TitleBarItem;
import app.mlite.TitleBarTitle;
import app.mlite.TitleItem;

/**
 * Title bar of the mig screens: an optional navigation button, the title, then the accessory
 * items, on the scheme's background with an optional divider below.
 */
public class MigTitleBar extends LinearLayout {
    /**
     * Item that setTitle and setSubtitle edit; it is replaced only when a config's title is a
     * TitleItem, otherwise the earlier item is kept.
     */
    private TitleItem titleItem = new TitleItem(null);
    private boolean showDivider = true;

    public MigTitleBar(Context context) {
        this(context, null);
    }

    public MigTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.mig_title_bar_height));
        // Turns off the ViewGroup default that skips onDraw, so the divider gets painted.
        setWillNotDraw(false);
        setBackgroundColor(ThemeManager.get(context).getBackgroundColor());
        // Builds the children once at construction, so the bar has its children before any caller
        // sets a config.
        setConfig(new TitleBarConfig(null, null, titleItem, null, true));
    }

    public void setConfig(TitleBarConfig config) {
        // Each call starts from an empty bar, so a new config replaces the earlier one instead of
        // adding to it.
        removeAllViews();
        Resources res = getResources();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int padding = res.getDimensionPixelSize(R.dimen.mig_spacing_small);
        // Padding is horizontal only: the height comes from the minimum height, and the centered
        // gravity places children vertically.
        setPadding(padding, 0, padding, 0);
        if (config.navigationIcon != null) {
            MigIconButton navigation = new MigIconButton(getContext());
            navigation.setIcon(config.navigationIcon);
            navigation.setOnClickListener(config.navigationListener);
            // The navigation button is a square of the small item size.
            addView(navigation, new LayoutParams(res.getDimensionPixelSize(R.dimen.mig_item_size_small),
                    res.getDimensionPixelSize(R.dimen.mig_item_size_small)));
        }
        // A config without a title still gets an empty TitleItem, so the weighted title slot
        // always exists and pushes the accessories to the end.
        TitleBarTitle title = config.title != null ? config.title : new TitleItem(null);
        if (title instanceof TitleItem) {
            titleItem = (TitleItem) title;
        }
        View titleView = title.createView(inflater, this);
        titleView.setMinimumWidth(res.getDimensionPixelSize(title.getMinWidth()));
        // Width 0 with weight 1 gives the title all the space left once the navigation button and
        // the accessories are measured.
        LayoutParams titleParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        // Separates the title from the navigation button; with no button, this adds to the start
        // padding.
        titleParams.setMarginStart(padding);
        addView(titleView, titleParams);
        if (config.accessories != null) {
            for (TitleBarItem item : config.accessories) {
                View view = item.createView(inflater, this);
                // A size of 0 (no dimension resource) lets the item size itself.
                view.setMinimumWidth(item.getMinWidth() == 0 ? 0 : res.getDimensionPixelSize(item.getMinWidth()));
                view.setMinimumHeight(item.getMinHeight() == 0 ? 0 : res.getDimensionPixelSize(item.getMinHeight()));
                addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }
        showDivider = config.showDivider;
        // Redraws so that onDraw applies the new showDivider.
        invalidate();
    }

    public void setTitle(String title) {
        titleItem.title = title;
        TitleItem.bind(titleItem);
    }

    public void setSubtitle(String subtitle) {
        titleItem.subtitle = subtitle;
        TitleItem.bind(titleItem);
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        if (showDivider) {
            MigColorScheme scheme = ThemeManager.get(getContext());
            android.graphics.Paint paint = new android.graphics.Paint();
            // Keeps the RGB of the primary text color and sets alpha to 0x1A (26 of 255, about
            // 10%); for example, opaque black 0xFF000000 becomes 0x1A000000.
            paint.setColor((scheme.getPrimaryTextColor() & 0x00FFFFFF) | 0x1A000000);
            float density = getResources().getDisplayMetrics().density;
            // The divider is one dp tall, from height minus density down to height; for example,
            // at density 2.0 on a 96-pixel bar it fills rows 94 to 96.
            canvas.drawRect(0, getHeight() - density, getWidth(), getHeight(), paint);
        }
    }
}
