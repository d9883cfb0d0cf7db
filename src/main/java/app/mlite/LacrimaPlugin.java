package app.mlite;

/** A part of error reporting that takes part in the Lacrima config's init phases. */
public interface LacrimaPlugin {
    /** Runs once the session and report managers exist, before pending reports are sent. */
    void onEarlyJavaInit(LacrimaConfig config);

    /** Runs after the session file is locked in memory. */
    void onEarlyNativeInit(LacrimaConfig config);
}
