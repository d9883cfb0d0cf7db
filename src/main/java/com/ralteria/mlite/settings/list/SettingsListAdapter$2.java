/*
 * Wraps a SettingsAdapterRefresher in a Runnable, so that running it only calls refresh on that
 * refresher.
 */
package com.ralteria.mlite.settings.list;

import app.mlite.SettingsAdapterRefresher;

public final class SettingsListAdapter$2 implements Runnable {
    public final SettingsAdapterRefresher refresher;

    public SettingsListAdapter$2(SettingsAdapterRefresher refresher) {
        this.refresher = refresher;
    }

    @Override
    public final void run() {
        this.refresher.refresh();
    }
}
