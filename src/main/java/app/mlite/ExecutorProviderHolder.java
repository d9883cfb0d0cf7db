/*
 * Holds one mutable static provider slot, which stays null until something assigns it.
 */
package app.mlite;

public final class ExecutorProviderHolder {
    public static ScheduledExecutorProvider executorProvider;
}
