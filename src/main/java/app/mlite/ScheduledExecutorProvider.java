/*
 * Declares a single method that supplies a ScheduledExecutorService.
 */
package app.mlite;

import java.util.concurrent.ScheduledExecutorService;

public interface ScheduledExecutorProvider {
    ScheduledExecutorService getScheduledExecutor();
}
