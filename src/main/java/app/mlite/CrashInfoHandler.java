package app.mlite;

/** Told of an uncaught crash, with what the crash reporting knows about it, before the crash is recorded. */
public interface CrashInfoHandler {
    void uncaughtException(Thread thread, Throwable throwable, CrashInfo crashInfo);
}
