/*
 * Runnable that keeps a MainActivityTabsAgent reference and passes it to
 * MainActivityTabsAgent.refresh whenever it runs.
 */
package com.ralteria.mlite.coreui.view;

import app.mlite.MainActivityTabsAgent;

public final class MainActivityTabsAgent$3 implements Runnable {
    public final MainActivityTabsAgent tabsAgent;

    public MainActivityTabsAgent$3(MainActivityTabsAgent agent) {
        tabsAgent = agent;
    }

    @Override
    public final void run() {
        MainActivityTabsAgent.refresh(this.tabsAgent);
    }
}
