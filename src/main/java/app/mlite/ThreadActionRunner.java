package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.splitsync.msys.msysapis.MsysDeleteOrArchiveThread$1;

/** Runs an archive or delete action on a one-to-one conversation, given the other user's id. */
public final class ThreadActionRunner {
    private ThreadActionRunner() {
    }

    public static void run(int action, String threadId) {
        ThreadKey threadKey = ThreadKey.create("ONE_TO_ONE:", threadId);
        BackgroundExecutors.executor.execute(new MsysDeleteOrArchiveThread$1(action, threadKey));
    }
}
