package app.mlite;

/** The value a fetch's state is set to when the fetch has ended. */
public final class SyncSignal {
    public static final Object value = new Object();

    private SyncSignal() {
    }
}
