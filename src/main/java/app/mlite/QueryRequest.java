package app.mlite;

import java.util.List;

/**
 * One run of a list's load, set up before start(). The list keeps its last rows: a run reuses them
 * unless it forces a refresh or none were loaded yet.
 */
public final class QueryRequest {
    public final AsyncListController controller;
    /** How the caller runs the load (1: a run the user asked for). */
    public int mode;
    public boolean forceRefresh;
    /** What each load of the list is handed to. */
    public final List<CursorCallback> callbacks;

    public QueryRequest(AsyncListController controller) {
        this.controller = controller;
        this.callbacks = controller.callbacks;
        controller.retainResults = true;
    }

    public QueryRequest setMode(int mode) {
        this.mode = mode;
        return this;
    }

    /** Loads at most that many rows. */
    public QueryRequest setLimit(int limit) {
        controller.limit(limit);
        return this;
    }

    public void setCallback(CursorCallback callback) {
        controller.setCallbacks(callback);
    }

    public void start() {
        RowView rows = controller.lastResult;
        if (forceRefresh || rows == null) {
            controller.load();
            return;
        }
        for (CursorCallback callback : controller.callbacks) {
            callback.onLoadFinished(rows);
        }
    }
}
