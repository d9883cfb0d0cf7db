package com.ralteria.mlite.crashreporting.plugins.navigation.navigation;

import com.facebook.breakpad.BreakpadManager;

/** Without a collector registry, the navigation label goes into the native crash reports' data. */
public final class NavigationCrashReportHandler$2 implements Runnable {
    public final String label;

    public NavigationCrashReportHandler$2(String label) {
        this.label = label;
    }

    @Override
    public void run() {
        BreakpadManager.setCustomData("navigation_module", label);
    }
}
