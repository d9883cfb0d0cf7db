package app.mlite;

/** Told the thread's timestamp each time the thread's row loads. */
public interface MessageItemOwner {
    void onTimestamp(long timestamp);
}
