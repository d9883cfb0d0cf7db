/*
 * Merges one presence update into the controller's latest map, keyed by user id.
 */
package com.ralteria.mlite.presence.network;

import app.mlite.PresenceFetchController;
import app.mlite.PresenceInfo;

/** Keeps a person's presence unless a newer one is already known. */
public final class MLitePresenceFetchController$1 implements Runnable {
    public final PresenceFetchController controller;
    public final PresenceInfo presence;

    public MLitePresenceFetchController$1(PresenceFetchController controller, PresenceInfo presence) {
        this.controller = controller;
        this.presence = presence;
    }

    @Override
    public void run() {
        PresenceInfo known = controller.latest.get(presence.getUserId());
        // An equal update time also replaces, so the later-arriving of two same-time updates wins;
        // for example, known at 500 and new at 400 keeps the known one.
        if (known == null || known.getUpdateTime() <= presence.getUpdateTime()) {
            controller.latest.put(presence.getUserId(), presence);
        }
    }
}
