package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Whether an action waiting on a thread may run: the thread has loaded and the viewer can reply. */
public final class ThreadStatusResolver {
    private ThreadStatusResolver() {
    }

    public static boolean resolve(ThreadKey threadKey, ProfileRowApi row, boolean canReply) {
        return canReply && !row.isLoading();
    }
}
