/*
 * Confirmation callback for the archive dialog: on confirm it reads the thread key from the dialog
 * fragment and archives that thread by one of two paths, depending on whether the thread is a
 * group. Cancel does nothing.
 */
package app.mlite;

import android.os.Bundle;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.splitsync.msys.msysapis.MsysDeleteOrArchiveThread$1;
import com.ralteria.mlite.threadlist.plugins.core.archivemenuitem.ArchiveConversationDialogFragment;

/** Callback that actually archives a conversation. */
public final class ArchiveConversationListener implements ConfirmationCallback {
    public final ArchiveConversationDialogFragment fragment;

    public ArchiveConversationListener(ArchiveConversationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(int requestCode, Bundle args) {
        ServiceLocator2.getInstance();
        ThreadKey threadKey = fragment.threadKey;
        
        // Group threads are handed to the background executor, so this method returns before the
        // archive work finishes.
        if (threadKey.isGroup()) {
            BackgroundExecutors.executor.execute(new MsysDeleteOrArchiveThread$1(1, threadKey));
            return;
        }
        // Non-group threads go through ThreadActionRunner with only the numeric thread id, not the
        // full key.
        ThreadActionRunner.run(1, threadKey.threadId);
    }

    @Override
    public void onCancel(int requestCode, Bundle args) { }
}
