package app.mlite;

/** Holds the process-wide memory manager, created on first use. */
public final class AppGlobals {
    private static MemoryManager instance;

    private AppGlobals() {
    }

    public static synchronized MemoryManager getInstance() {
        if (instance == null) {
            instance = new MemoryManager();
        }
        return instance;
    }
}
