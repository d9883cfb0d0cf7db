package app.mlite;

import android.content.Intent;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * Builds the intent that opens a conversation (ThreadViewActivity). The thread key goes under
 * THREAD_KEY_EXTRA; the known name and picture let the screen show its title before the thread
 * row is loaded.
 */
public final class IntentFactory {
    public static final String THREAD_VIEW_ACTIVITY = "com.ralteria.mlite.threadview.view.ThreadViewActivity";
    public static final String THREAD_KEY_EXTRA = "com.ralteria.mlite.threadview.THREAD_KEY";
    public static final String THREAD_NAME_EXTRA = "com.ralteria.mlite.threadview.THREAD_NAME";
    public static final String THREAD_PICTURE_EXTRA = "com.ralteria.mlite.threadview.THREAD_PICTURE";
    /** Whether the screen opened from outside the inbox (a notification or a link), so up leads to the inbox. */
    public static final String UP_TO_INBOX_EXTRA = "com.ralteria.mlite.threadview.UP_TO_INBOX";
    /** Whether the thread is marked read when it opens. */
    public static final String MARK_READ_EXTRA = "com.ralteria.mlite.threadview.MARK_READ";
    /** Where the conversation was opened from (a bit set of the caller's entry point). */
    public static final String ENTRY_POINT_EXTRA = "com.ralteria.mlite.threadview.ENTRY_POINT";

    private IntentFactory() {
    }

    public static Intent create(ThreadKey threadKey, String threadName, String threadPicture, boolean upToInbox,
            boolean markRead, int entryPoint) {
        Intent intent = new Intent();
        intent.setClassName(AppContextProvider.getContext().getPackageName(), THREAD_VIEW_ACTIVITY);
        intent.putExtra(THREAD_KEY_EXTRA, threadKey);
        if (threadName != null) {
            intent.putExtra(THREAD_NAME_EXTRA, threadName);
        }
        if (threadPicture != null) {
            intent.putExtra(THREAD_PICTURE_EXTRA, threadPicture);
        }
        intent.putExtra(UP_TO_INBOX_EXTRA, upToInbox);
        intent.putExtra(MARK_READ_EXTRA, markRead);
        intent.putExtra(ENTRY_POINT_EXTRA, entryPoint);
        return intent;
    }
}
