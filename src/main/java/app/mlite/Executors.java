package app.mlite;

import java.util.concurrent.Executor;

/** Named executors of the app; BACKGROUND is the shared background pool. */
public final class Executors {
    public static final Executor BACKGROUND = BackgroundExecutors.executor;

    private Executors() {
    }
}
