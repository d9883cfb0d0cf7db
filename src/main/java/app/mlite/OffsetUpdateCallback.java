package app.mlite;

/** Told when the top offset of the thread screen's message list changes. */
public interface OffsetUpdateCallback {
    void onTopOffsetUpdated(int offset);
}
