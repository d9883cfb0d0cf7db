package app.mlite;

import android.net.Uri;

import com.ralteria.mlite.threadview.view.inlinecomposer.RichContentListener$1;

import java.util.concurrent.atomic.AtomicInteger;

/** Sends rich content that a keyboard inserted into the composer into the thread. */
public final class ContentInsertionListener {
    private static final CommitTag COMMIT_TAG = new CommitTag("RichContentCommit");
    private static final AtomicInteger nextCommitId = new AtomicInteger();

    public final ComposerSendContext sendContext;

    public ContentInsertionListener(ComposerSendContext sendContext) {
        this.sendContext = sendContext;
    }

    /** Copies the content (mime type null when unknown) off the main thread, then sends it. */
    public void onContentInserted(Uri uri, String mimeType) {
        CommitScope scope = new CommitScope(CommitTracker.INSTANCE, COMMIT_TAG, nextCommitId.incrementAndGet());
        BackgroundExecutors.EXECUTOR.execute(new RichContentListener$1(this, scope, uri, mimeType));
    }
}
