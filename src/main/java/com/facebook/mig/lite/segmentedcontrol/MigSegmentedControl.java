/*
 * A TabLayout that setConfig rebuilds completely. setConfig removes the old pager hook, listeners
 * and tabs, then sets colours and mode and adds one tab per config item. It then links the
 * optional pager both ways and adds the config's selection listener. pageListener is kept so the
 * next setConfig can detach it from the old pager.
 */
package com.facebook.mig.lite.segmentedcontrol;

import android.content.Context;
import android.util.AttributeSet;

import app.mlite.SegmentedControlConfig;
import app.mlite.SegmentedControlItem;
import app.mlite.SegmentedControlListener;
import app.mlite.ThemeManager;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * A row of segments (tabs) with a selection indicator. setConfig fills it from a
 * SegmentedControlConfig; with a pager, the selected segment and the pager's page follow each
 * other.
 */
public class MigSegmentedControl extends TabLayout {
    public SegmentedControlConfig config;
    private TabLayoutOnPageChangeListener pageListener;

    public MigSegmentedControl(Context context) {
        super(context);
    }

    public MigSegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConfig(SegmentedControlConfig config) {
        SegmentedControlConfig old = this.config;
        // Without this detach, the old pager would keep moving this control's indicator after the
        // config changes.
        if (old != null && old.pager != null && pageListener != null) {
            old.pager.removeOnPageChangeListener(pageListener);
        }
        this.config = config;
        // Removes the old pager-sync and callback listeners before the tabs are rebuilt. The new
        // listeners are added only after the loop, so selecting selectedIndex there does not
        // report to config.listener.
        clearOnTabSelectedListeners();
        removeAllTabs();

        MigColorScheme colors = ThemeManager.getColorScheme(getContext());
        // config must be non-null. A colorRes of 0 means no resource was given, so the scheme's
        // accent colour is used.
        int accent = config.colorRes != 0 ? getContext().getColor(config.colorRes) : colors.getAccentColor();
        setSelectedTabIndicatorColor(accent);
        // Unselected tabs use the hint colour, and the selected tab and the indicator use the
        // accent.
        setTabTextColors(colors.getHintTextColor(), accent);
        setTabMode(config.scrollable ? MODE_SCROLLABLE : MODE_FIXED);
        // Tab gravity only applies in fixed mode, so it is set only there.
        if (!config.scrollable) {
            setTabGravity(config.fillWidth ? GRAVITY_FILL : GRAVITY_CENTER);
        }

        List<?> items = config.items;
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            Tab tab = newTab();
            if (item instanceof SegmentedControlItem) {
                SegmentedControlItem segment = (SegmentedControlItem) item;
                tab.setText(segment.getLabel());
                tab.setIcon(segment.getIcon());
                tab.setContentDescription(segment.getContentDescription());
            } else {
                // An item that is not a SegmentedControlItem is labelled with String.valueOf, so a
                // null item shows as the text null.
                tab.setText(String.valueOf(item));
            }
            // Only the tab whose index equals selectedIndex is added as selected. An index outside
            // the list leaves this loop selecting none.
            addTab(tab, i == config.selectedIndex);
        }

        if (config.pager != null) {
            // The page-change listener moves the tab indicator as the pager scrolls. The
            // tab-selected listener below sets the pager's current page, so each one follows the
            // other.
            pageListener = new TabLayoutOnPageChangeListener(this);
            config.pager.addOnPageChangeListener(pageListener);
            addOnTabSelectedListener(new ViewPagerOnTabSelectedListener(config.pager));
        }
        final SegmentedControlListener listener = config.listener;
        if (listener != null) {
            addOnTabSelectedListener(new OnTabSelectedListener() {
                @Override
                public void onTabSelected(Tab tab) {
                    // The callback receives only the index of the selected tab; unselect and
                    // reselect events are ignored.
                    listener.onSegmentSelected(tab.getPosition());
                }

                @Override
                public void onTabUnselected(Tab tab) {
                }

                @Override
                public void onTabReselected(Tab tab) {
                }
            });
        }
    }
}
