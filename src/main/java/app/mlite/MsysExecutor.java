package app.mlite;

import java.util.concurrent.Executor;

/** Runs writes to the sync engine's database, one after another, off the main thread. */
public final class MsysExecutor {
    public static final MsysExecutor instance = new MsysExecutor();
    public static final Executor executor = BackgroundExecutor.executor;

    /** The database the writes go to. */
    public final DatabaseProvider database = DatabaseProvider.instance;
}
