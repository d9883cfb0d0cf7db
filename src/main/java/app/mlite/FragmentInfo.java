package app.mlite;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells of a fragment transition: runnables added before the transition is ready run when
 * markReady() is called, those added later run at once.
 */
public final class FragmentInfo {
    private final List<Runnable> onReady = new ArrayList<>();
    private boolean ready;

    public void addOnReadyRunnable(Runnable runnable) {
        synchronized (this) {
            if (!ready) {
                onReady.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    public void markReady() {
        List<Runnable> pending;
        synchronized (this) {
            if (ready) {
                return;
            }
            ready = true;
            pending = new ArrayList<>(onReady);
            onReady.clear();
        }
        for (Runnable runnable : pending) {
            runnable.run();
        }
    }
}
