package com.facebook.mig.lite.extensionsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.mlite.AnimatedTabLayout;

/**
 * An extension sheet that opens under the composer: its container (primary and secondary content
 * and the grab handle) and, while tabs are shown, their tab row. Collapsed, it shows only the
 * primary content; expanded, the secondary content too.
 */
public class MigExtensionSheetView extends FrameLayout {
    public MigExtensionSheetContainer container;
    public AnimatedTabLayout tabLayout;
    public boolean collapsed;

    public MigExtensionSheetView(Context context) {
        super(context);
    }

    public MigExtensionSheetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setCollapsed(MigExtensionSheetView view, boolean collapsed) {
        view.collapsed = collapsed;
        MigExtensionSheetContainer container = view.container;
        if (container != null && container.secondaryContainer != null) {
            container.secondaryContainer.setVisibility(collapsed ? View.GONE : View.VISIBLE);
        }
    }
}
