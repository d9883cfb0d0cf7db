/*
 * Builds and logs one message-send-loss analytics event from five values captured when the
 * runnable was made. A fresh event is created on each run. When it is not enabled, nothing is
 * filled or logged. Otherwise each field is written under a fixed key and the event is sent.
 */
package com.ralteria.mlite.syncpre.latency.analytics;

import app.mlite.AnalyticsEvent;
import app.mlite.AnalyticsFactory;
import app.mlite.MessageSendLossLogger;

/**
 * Reports one failed send for the message loss analysis: its offline threading id, thread, type,
 * outcome and the time the user sent it.
 */
public final class MessageSendFailureAnalytics$1 implements Runnable {
    public final String offlineThreadingId;
    public final String threadFbid;
    public final String messageType;
    public final String outcome;
    public final long uiSendTimestamp;

    public MessageSendFailureAnalytics$1(String offlineThreadingId, String threadFbid, String messageType,
            String outcome, long uiSendTimestamp) {
        this.offlineThreadingId = offlineThreadingId;
        this.threadFbid = threadFbid;
        this.messageType = messageType;
        this.outcome = outcome;
        this.uiSendTimestamp = uiSendTimestamp;
    }

    @Override
    public final void run() {
        AnalyticsEvent event = AnalyticsFactory.create(MessageSendLossLogger.messageSendLossEvent);
        // This check comes before any put call, so a disabled event costs only its creation.
        if (!event.isEnabled()) {
            return;
        }
        event.putString("offline_threading_id", offlineThreadingId);
        event.putString("thread_fbid", threadFbid);
        event.putString("message_type", messageType);
        event.putString("outcome", outcome);
        // This is the only long field; the other four go in as strings.
        event.putLong("ui_send_timestamp", uiSendTimestamp);
        event.log();
    }
}
