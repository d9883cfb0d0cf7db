/*
 * Runnable that holds a MainActivityTabsAgent and calls MainActivityTabsAgent.refresh on it each
 * time it runs.
 */
package com.ralteria.mlite.coreui.view;

import app.mlite.MainActivityTabsAgent;

public final class MainActivityTabsAgent$2 implements Runnable {
    public final MainActivityTabsAgent tabsAgent;

    public MainActivityTabsAgent$2(MainActivityTabsAgent agent) {
        tabsAgent = agent;
    }

    @Override
    public final void run() {
        MainActivityTabsAgent.refresh(this.tabsAgent);
    }
}
