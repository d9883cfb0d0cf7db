// Stand-in for outside code (app-state logger): what the app-state log knows about this process.
package com.facebook.analytics.appstatelogger;

import android.os.SystemClock;

import app.mlite.Endpoint;

public final class AppState {
    public final String processName;
    public final int versionCode;
    public final String versionName;
    public final int processId;
    public final String applicationType;
    public final long bootTimeSeconds;
    public final long hostLifetimeUptimeMillis;
    public final long applicationBootTimeMillis;
    /** Uptime when this state was created. */
    public final long createdUptimeMillis = SystemClock.uptimeMillis();
    /** Uptime from {@link #createdUptimeMillis} to the first real activity. */
    public long firstActivityDelayMillis;
    /** Whether the app was seen in the foreground before its first real activity. */
    public boolean foregroundBeforeFirstActivity;
    /** The endpoint record that the app-state log keeps for this process. */
    public final Endpoint endpoint = new Endpoint();
    /** The device's memory in bytes, and whether it is low, when the state was created. */
    public long totalMemory;
    public long availableMemory;
    public boolean lowMemory;

    public AppState(String processName, int versionCode, String versionName, int processId,
            String applicationType, long bootTimeSeconds, long hostLifetimeUptimeMillis,
            long applicationBootTimeMillis) {
        this.processName = processName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.processId = processId;
        this.applicationType = applicationType;
        this.bootTimeSeconds = bootTimeSeconds;
        this.hostLifetimeUptimeMillis = hostLifetimeUptimeMillis;
        this.applicationBootTimeMillis = applicationBootTimeMillis;
    }
}
