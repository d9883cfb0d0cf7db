/*
 * A process-wide atomic boolean that starts false and can be read and set without extra locking.
 */
package app.mlite;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TranscodeRunningFlag {
   public static final AtomicBoolean isRunning = new AtomicBoolean();
}
