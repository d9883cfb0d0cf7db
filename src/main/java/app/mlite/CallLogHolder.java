/*
 * Lazily creates one shared holder for a LogStore on the first getInstance call; because the
 * method is synchronized, concurrent first calls still build a single store. callLogKey is created
 * once at class load.
 */
package app.mlite;

public final class CallLogHolder {
    public static final LogMarker callLogKey = LogMarker.create("mlite_rtc", "call_log");
    public static CallLogHolder instance;
    public final LogStore store;

    public static synchronized CallLogHolder getInstance() {
        CallLogHolder holder = instance;
        if (holder == null) {
            LogStore store = LogStoreFactory.create();
            holder = new CallLogHolder(store);
            instance = holder;
        }
        return holder;
    }

    public CallLogHolder(LogStore store) {
        this.store = store;
    }
}
