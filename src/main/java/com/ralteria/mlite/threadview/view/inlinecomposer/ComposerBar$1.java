/*
 * Runnable that expands the tab layout of the composer bar's extension sheet by calling
 * AnimatedTabLayout.setExpanded with true and null.
 */
package com.ralteria.mlite.threadview.view.inlinecomposer;

import app.mlite.AnimatedTabLayout;
import app.mlite.ComposerBar;

import com.facebook.mig.lite.extensionsheet.MigExtensionSheetView;

public final class ComposerBar$1 implements Runnable {
    public final ComposerBar composerBar;

    public ComposerBar$1(ComposerBar composerBar) {
        this.composerBar = composerBar;
    }

    @Override
    public final void run() {
        MigExtensionSheetView migExtensionSheetView = this.composerBar.extensionSheet;
        // Nothing happens when the sheet or its tab layout is absent, so it can run before either
        // one exists.
        if (migExtensionSheetView != null) {
            AnimatedTabLayout animatedTabLayout = migExtensionSheetView.tabLayout;
            if (animatedTabLayout != null) {
                AnimatedTabLayout.setExpanded(animatedTabLayout, true, null);
            }
        }
    }
}
