/*
 * Adds a thread's server-side key to an analytics event that was prepared earlier, then logs the
 * event. The local thread key is mapped when the runnable runs, not when it is created.
 */
package com.ralteria.mlite.threadcustomization.analytics;

import app.mlite.AnalyticsEvent;
import app.mlite.CustomizedThreadAnalytics;
import app.mlite.ServerThreadKey;
import app.mlite.ThreadKeyMapper;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Logs the opening of a customized group made on this device under its server key, once it has one. */
public final class OpenCustomizedThreadAnalytics$1 implements Runnable {
    public final CustomizedThreadAnalytics analytics;
    public final ThreadKey threadKey;
    public final AnalyticsEvent event;

    public OpenCustomizedThreadAnalytics$1(CustomizedThreadAnalytics analytics, ThreadKey threadKey, AnalyticsEvent event) {
        this.analytics = analytics;
        this.threadKey = threadKey;
        this.event = event;
    }

    @Override
    public void run() {
        ServerThreadKey serverKey = ThreadKeyMapper.toServerKey(threadKey);
        // With no server key yet, this run logs nothing and does not retry, so the event is
        // dropped.
        if (serverKey != null) {
            event.addString("thread_key", serverKey.threadKey.key);
            event.log();
        }
    }
}
