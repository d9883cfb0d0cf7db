package app.mlite;

import java.util.Set;

/** The thread keys to look up, or null when none are loaded. */
public final class ThreadIdIndex {
    public Set<String> ids;

    public boolean contains(String threadKey) {
        return ids != null && ids.contains(threadKey);
    }
}
