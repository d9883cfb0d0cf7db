package app.mlite;

import java.util.Set;

/** The keys of the loaded one-to-one threads, kept here and in the index that looks them up. */
public final class ThreadIndexState {
    public final ThreadIdIndex index;
    public Set<String> threadIds;

    public ThreadIndexState(ThreadIdIndex index) {
        this.index = index;
    }
}
