package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** The key of the open thread and, for a group made on this device, its server key once known. */
public final class ThreadKeyHolder {
    public final ThreadKey threadKey;
    public ServerThreadKey serverKey;

    public ThreadKeyHolder(ThreadKey threadKey) {
        this.threadKey = threadKey;
    }
}
