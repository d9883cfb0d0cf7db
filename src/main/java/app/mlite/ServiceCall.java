package app.mlite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A batch of API tasks made with one ServiceConfig: tasks are queued between begin() and end(),
 * and end() runs them in order on the calling thread.
 */
public final class ServiceCall {
    public final ServiceConfig config;
    /** Names the batch in logs. */
    public final int id;
    public final List<LookupTask> queue = new ArrayList<>();
    private boolean open;

    public ServiceCall(ServiceConfig config, int id) {
        this.config = config;
        this.id = id;
    }

    public void begin() {
        queue.clear();
        open = true;
    }

    public void end() throws IOException {
        if (!open) {
            throw new IllegalStateException("end() without begin() in call " + id);
        }
        open = false;
        try {
            for (LookupTask task : queue) {
                task.run(config);
            }
        } finally {
            queue.clear();
        }
    }
}
