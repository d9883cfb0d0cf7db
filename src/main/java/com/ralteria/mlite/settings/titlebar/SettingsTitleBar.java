/*
 * A vertical settings header that always shows a MigTitleBar and, below it, an optional master
 * switch row. The title, subtitle and config setters pass straight to the title bar. The master
 * switch row is created only when one of the master-switch setters first asks for it. Because
 * initView adds the title bar during construction, the row is always appended after it. Every
 * constructor runs initView, so titleBar is set before any setter can be called.
 */
package com.ralteria.mlite.settings.titlebar;

import app.mlite.AccessibilityCompat;
import app.mlite.MasterSwitchListener;
import app.mlite.MasterSwitchRow;
import app.mlite.MigSubtitleUtil;
import app.mlite.MigTitleUtil;
import app.mlite.ThemeManager;
import app.mlite.TitleBarConfig;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.facebook.mig.lite.titlebar.MigTitleBar;

public class SettingsTitleBar extends LinearLayout {
    public MasterSwitchRow masterSwitchRow;
    public MigTitleBar titleBar;

    /**
     * Creates the row on first use and adds its itemView as the last child, full width and content
     * height. Later calls reuse the cached row, so the row is added at most once.
     */
    private MasterSwitchRow getMasterSwitchRow() {
        MasterSwitchRow row = this.masterSwitchRow;
        if (row == null) {
            MasterSwitchRow row2 = new MasterSwitchRow(getContext());
            this.masterSwitchRow = row2;
            addView(row2.itemView, new LayoutParams(-1, -2));
            row = this.masterSwitchRow;
        }
        return row;
    }

    private void initView(Context context) {
        // Orientation 1 is vertical, which stacks the title bar above the switch row.
        setOrientation(1);
        // The background colour comes from the current theme once, at construction, and does not
        // follow later theme changes.
        AccessibilityCompat.setBackground(this, new ColorDrawable(ThemeManager.get(getContext()).getBackgroundColor()));
        MigTitleBar migTitleBar = new MigTitleBar(context);
        this.titleBar = migTitleBar;
        addView(migTitleBar, new LayoutParams(-1, -2));
    }

    public void setMasterSwitchListener(MasterSwitchListener masterSwitchListener) {
        getMasterSwitchRow().callback = masterSwitchListener;
    }

    /**
     * Sets the checked state directly and clears pendingChange before bindState redraws the row
     * from these fields, so the row shows z as its settled value.
     */
    public void setMasterSwitchOn(boolean z) {
        MasterSwitchRow masterSwitchRow2 = getMasterSwitchRow();
        masterSwitchRow2.checked = z;
        masterSwitchRow2.pendingChange = false;
        MasterSwitchRow.bindState(masterSwitchRow2);
    }

    public void setMasterSwitchSubtitle(CharSequence charSequence) {
        MigSubtitleUtil.setSubtitle(getMasterSwitchRow().itemView, charSequence, true);
    }

    public void setMasterSwitchTitle(CharSequence charSequence) {
        MigTitleUtil.setTitle(getMasterSwitchRow().itemView, charSequence, true);
    }

    public void setSubtitle(String str) {
        this.titleBar.setSubtitle(str);
    }

    public void setTitle(String str) {
        this.titleBar.setTitle(str);
    }

    public void setTitleBarConfig(TitleBarConfig titleBarConfig) {
        this.titleBar.setConfig(titleBarConfig);
    }

    public SettingsTitleBar(Context context) {
        super(context);
        initView(context);
    }

    public SettingsTitleBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public SettingsTitleBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(context);
    }
}
