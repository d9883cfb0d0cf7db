// Stand-in for outside code (the omnistore sync client): keeps the queues the app subscribes to, with
// their subscription query and the sequence id they start from; there is no server to stream from.
package com.facebook.omnistore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Omnistore {
    /** A subscription: the query sent with it and the sequence id it starts after. */
    public static final class Subscription {
        public final String query;
        public final long sequenceId;

        Subscription(String query, long sequenceId) {
            this.query = query;
            this.sequenceId = sequenceId;
        }
    }

    public final Map<QueueIdentifier, Subscription> subscriptions = new ConcurrentHashMap<>();

    public CollectionName.Builder createCollectionNameBuilder(String topic) {
        return new CollectionName.Builder(topic);
    }

    public void subscribeQueue(QueueIdentifier queue, String query, long sequenceId) throws OmnistoreIOException {
        subscriptions.put(queue, new Subscription(query, sequenceId));
    }

    public void unsubscribeQueue(QueueIdentifier queue) throws OmnistoreIOException {
        subscriptions.remove(queue);
    }
}
