package com.ralteria.mlite.typingstatus.plugins.mqtttypingstatus.mqtttypingmanager;

import app.mlite.MqttnanoClient;
import app.mlite.SendLatencyTracker;
import app.mlite.Topic;
import app.mlite.TypingTopicSubscriptions;

/**
 * Brings the live connection's typing topic in line with TypingTopicSubscriptions.subscribed:
 * subscribed while the app is in the foreground, unsubscribed otherwise. Runs on the typing
 * subscriptions thread; without a connection it does nothing, and the client runs it again once
 * connected.
 */
public final class TypingTopicSubscriptionController$1 implements Runnable {
    @Override
    public void run() {
        boolean subscribe;
        synchronized (TypingTopicSubscriptions.class) {
            subscribe = TypingTopicSubscriptions.subscribed;
        }
        MqttnanoClient client = SendLatencyTracker.getInstance();
        if (!client.connection.isConnected()) {
            return;
        }
        if (subscribe) {
            client.connection.subscribe(Topic.t_tn.value, client.streams);
        } else {
            client.connection.unsubscribe(Topic.t_tn.value);
        }
    }
}
