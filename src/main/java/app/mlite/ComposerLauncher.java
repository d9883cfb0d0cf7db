/*
 * Opens the message composer for a thread. If asked, it first queues a background task built from
 * the thread key. It then builds a launch intent from the thread key and text and dispatches it
 * from the composer fragment. Last, it notifies that fragment that it was launched. The fragment
 * is read from the composer holder on every call, so the holder must already hold it when
 * launchComposer runs.
 */
package app.mlite;

import android.content.Intent;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.composer.view.ComposerFragment;
import com.ralteria.mlite.splitsync.msys.MsysThreadPictureGeneratorHelper$1;

public final class ComposerLauncher {
    public final ComposerHolder mComposerHolder;
    public final ThreadPictureHelper mThreadPictureHelper;

    public ComposerLauncher(ThreadPictureHelper threadPictureHelper, ComposerHolder composerHolder) {
        this.mThreadPictureHelper = threadPictureHelper;
        this.mComposerHolder = composerHolder;
    }

    public final void launchComposer(ThreadKey threadKey, String str, boolean z) {
        if (z) {
            // The task is only queued, so dispatching the intent does not wait for it.
            BackgroundExecutors.executor.execute(new MsysThreadPictureGeneratorHelper$1(threadKey));
        }
        ComposerFragment composerFragment = this.mComposerHolder.composerFragment;
        Intent createIntent = IntentFactory.create(threadKey, str, null, false, false, 262145);
        createIntent.putExtra("ALLOW_NO_CONTACT", false);
        ActivityLauncher.dispatchIntentFromFragment(createIntent, composerFragment);
        ComposerFragment.onLaunched(composerFragment);
    }
}
