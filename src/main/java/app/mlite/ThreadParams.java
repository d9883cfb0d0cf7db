package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** What the conversation screen opens with: the thread, its picture and how it was opened. */
public final class ThreadParams {
    public final ThreadKey key;
    public final String pictureUrl;
    public final String threadKey;
    /** Whether the screen keeps every cache of the thread it showed before. */
    public final boolean preserveAllCaches;
    /** The entry point bits that the conversation screen receives. */
    public final int flags;
    public final boolean carrierMessaging;

    public ThreadParams(ThreadParamsBuilder builder) {
        this.key = builder.key;
        this.pictureUrl = builder.pictureUrl;
        this.threadKey = builder.threadKey;
        this.preserveAllCaches = builder.preserveAllCaches;
        this.flags = builder.flags;
        this.carrierMessaging = builder.carrierMessaging;
    }
}
