package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.share.view.ShareActivity;

/**
 * The answer whether a picked conversation's row exists: if it does, what is shared is sent into
 * it; if not, the share into it fails and the reason is logged.
 */
public final class RowExistsCallback {
    public final ShareActivity activity;
    public final ThreadKey threadKey;

    public RowExistsCallback(ShareActivity activity, ThreadKey threadKey) {
        this.activity = activity;
        this.threadKey = threadKey;
    }

    /** Called on the main thread. */
    public void onResult(boolean exists) {
        if (exists) {
            activity.shareSource.send(activity.shareSession, threadKey);
        } else if (activity.logger.isSampled()) {
            activity.logger.addString("failed_reason", "thread row missing");
        }
    }
}
