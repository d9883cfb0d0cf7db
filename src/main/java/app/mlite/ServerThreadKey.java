package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** A thread key that the server knows: a one-to-one or server group key, never a local group. */
public final class ServerThreadKey {
    public final ThreadKey threadKey;

    public ServerThreadKey(ThreadKey threadKey) {
        if (threadKey.isLocalGroup()) {
            throw new IllegalArgumentException("A local group has no server thread key: " + threadKey);
        }
        this.threadKey = threadKey;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ServerThreadKey && threadKey.equals(((ServerThreadKey) o).threadKey);
    }

    @Override
    public int hashCode() {
        return threadKey.hashCode();
    }

    @Override
    public String toString() {
        return threadKey.toString();
    }
}
