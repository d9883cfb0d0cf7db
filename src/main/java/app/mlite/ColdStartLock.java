package app.mlite;

/** Class lock taken around reads and writes of the cross-user cold start store. */
public final class ColdStartLock {
    private ColdStartLock() {
    }
}
