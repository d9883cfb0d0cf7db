package app.mlite;

import java.util.ArrayList;
import java.util.List;

/** Media transform requests that were queued and have not finished yet. */
public final class TransformQueue {
    private static final List<TransformRequest> pending = new ArrayList<>();

    private TransformQueue() {
    }

    public static synchronized void add(TransformRequest request) {
        pending.add(request);
    }

    public static synchronized void remove(TransformRequest request) {
        pending.remove(request);
    }

    /** The pending requests, as a copy. */
    public static synchronized List<TransformRequest> load(DatabaseHelper helper) {
        return new ArrayList<>(pending);
    }
}
