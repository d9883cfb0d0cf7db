package com.ralteria.mlite.typingstatus.plugins.mqtttypingstatus.mqtttypingmanager;

import app.mlite.Logger;
import app.mlite.MqttConnection;
import app.mlite.SendLatencyTracker;
import app.mlite.Topic;
import app.mlite.TopicNames;
import app.mlite.TypingTopicSubscriptions;

import java.io.IOException;

/**
 * Brings the live connection's typing topic in line with TypingTopicSubscriptions.subscribed:
 * subscribed while the app is in the foreground, unsubscribed otherwise. Runs on the typing
 * subscriptions thread; without a connection it does nothing, and the client runs it again once
 * connected.
 */
public final class TypingTopicSubscriptionController$1 implements Runnable {
    /** The topic of the server's typing notifications (TypingNotificationFromServer). */
    public static final String TOPIC = TopicNames.getTopic(Topic.t_tn.value);

    @Override
    public void run() {
        boolean subscribe;
        synchronized (TypingTopicSubscriptions.class) {
            subscribe = TypingTopicSubscriptions.subscribed;
        }
        MqttConnection connection = SendLatencyTracker.getInstance().connection;
        if (!connection.isConnected()) {
            return;
        }
        try {
            if (subscribe) {
                connection.subscribe(TOPIC, 0);
            } else {
                connection.unsubscribe(TOPIC);
            }
        } catch (IOException e) {
            Logger.warn("TypingTopicSubscriptions", "typing topic not updated", e);
        }
    }
}
