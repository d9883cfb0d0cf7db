package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Collects the {@link ThreadParams} of a thread to open. */
public final class ThreadParamsBuilder {
    public ThreadKey key;
    public String pictureUrl;
    public String threadKey;
    public boolean preserveAllCaches;
    public int flags;
    public boolean carrierMessaging;

    public ThreadParams build() {
        return new ThreadParams(this);
    }
}
