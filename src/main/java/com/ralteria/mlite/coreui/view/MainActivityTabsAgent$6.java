/*
 * Runnable that, unless the agent is detached, points the static title formatter shared by all
 * agents at the captured page index. It then rewrites the first tab's text through that formatter.
 */
package com.ralteria.mlite.coreui.view;

import app.mlite.MainActivityTabsAgent;
import com.google.android.material.tabs.TabLayout.Tab;
import app.mlite.CachedFormatter;
import app.mlite.TabTitleFormatter;

public final class MainActivityTabsAgent$6 implements Runnable {
    public final int pageIndex;
    public final MainActivityTabsAgent tabsAgent;

    public MainActivityTabsAgent$6(MainActivityTabsAgent agent, int index) {
        tabsAgent = agent;
        pageIndex = index;
    }

    @Override
    public final void run() {
        MainActivityTabsAgent agent = this.tabsAgent;
        // For a detached agent the run does nothing, and the formatter is left untouched.
        if (!agent.detached) {
            TabTitleFormatter formatter = MainActivityTabsAgent.titleFormatter;
            int index = this.pageIndex;
            // A changed index invalidates the formatter's cached values.
            if (formatter.index != index) {
                formatter.index = index;
                ((CachedFormatter) formatter).cachedResult = null;
                ((CachedFormatter) formatter).cachedInput = null;
            }
            // Only tab 0 is reformatted, whatever the page index is. If getTabAt returns null, the
            // text update is skipped.
            Tab tab = agent.tabLayout.getTabAt(0);
            if (tab != null) {
                tab.setText(formatter.format(tab.getText()));
            }
        }
    }
}
