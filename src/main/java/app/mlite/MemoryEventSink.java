package app.mlite;

import com.facebook.common.errorreporting.memory.metrics.manager.MemoryMetricsManager$1;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

/**
 * Hands memory events (foreground, background, navigation, periodic start and stop) to the memory
 * metrics listeners, on the scheduler's thread. Listeners and scheduler are made on first use.
 */
public final class MemoryEventSink {
    public final Supplier listenersSupplier;
    public final Supplier schedulerSupplier;
    public Set listeners;
    public ScheduledExecutorService scheduler;

    public MemoryEventSink(Supplier listenersSupplier, Supplier schedulerSupplier) {
        this.listenersSupplier = listenersSupplier;
        this.schedulerSupplier = schedulerSupplier;
    }

    public void dispatch(int eventType, Object arg) {
        ScheduledExecutorService executor;
        synchronized (this) {
            if (scheduler == null) {
                scheduler = (ScheduledExecutorService) schedulerSupplier.get();
            }
            executor = scheduler;
        }
        executor.execute(new MemoryMetricsManager$1(this, eventType, arg));
    }
}
