package app.mlite;

import com.facebook.omnistore.Omnistore;

/** Holds the sync store's client, through which the app subscribes to its queues. */
public final class OmnistoreQueueHolder {
    public final Omnistore queue = new Omnistore();
}
