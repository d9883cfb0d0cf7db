package app.mlite;

/**
 * Flag manager stored under "is_thread_write".
 */
public final class SeenHeadsThreadWriteManager extends SeenHeadsDataManager {
    public SeenHeadsThreadWriteManager() {
        super("is_thread_write");
    }
}
