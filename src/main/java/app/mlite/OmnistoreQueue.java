package app.mlite;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Offline threading ids of messages still waiting in the omnistore send queue. */
public final class OmnistoreQueue {
    public static final Set<String> pendingIds = Collections.synchronizedSet(new LinkedHashSet<>());

    private OmnistoreQueue() {
    }
}
