package app.mlite;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Opens counter stores and runs counter work on its own background thread. */
public final class CounterStoreBackend {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public CounterStore getCounters(String name) {
        return new CounterStore(SharedPrefsProvider.getStore(name));
    }

    public void post(Runnable task) {
        executor.execute(task);
    }
}
