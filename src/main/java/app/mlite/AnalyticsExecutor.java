package app.mlite;

import java.util.concurrent.Executor;

/** Runs analytics and bookkeeping work off the main thread, one task at a time. */
public final class AnalyticsExecutor {
    public static final Executor INSTANCE = BackgroundExecutor.create("Analytics");
    /** The same executor, under the name that some callers use. */
    public static final Executor instance = INSTANCE;
}
