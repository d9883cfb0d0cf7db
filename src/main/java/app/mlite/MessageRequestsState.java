package app.mlite;

import android.content.ContentValues;
import android.view.View;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.splitsync.msys.msysapis.MsysDeleteOrArchiveThread$1;

/**
 * The message-request bar: accept moves the conversation into the inbox folder, delete removes it
 * with its messages (press and hold does the same).
 */
public final class MessageRequestsState {
    /** The inbox folder (see FolderTypeParser). */
    public static final int FOLDER_INBOX = 1;

    public final ThreadKey threadKey;
    public final ConfigHolder configHolder;
    /** Whether the request is still pending (thread type 2). */
    public boolean isRequestPending;
    public final View.OnClickListener clickListener;
    public final View.OnClickListener secondaryClickListener;
    public final View.OnLongClickListener longClickListener;

    public MessageRequestsState(ThreadKey threadKey, ConfigHolder configHolder) {
        this.threadKey = threadKey;
        this.configHolder = configHolder;
        this.clickListener = v -> BackgroundExecutors.executor.execute(() -> {
            ContentValues values = new ContentValues();
            values.put("folder", FOLDER_INBOX);
            CoreDbProvider.instance.getWritableDatabase().update("threads", values, "thread_key = ?",
                    new String[]{threadKey.toString()});
            TableChangeNotifier.INSTANCE.notifyTablesChanged(java.util.Arrays.asList("threads"));
        });
        this.secondaryClickListener = v -> BackgroundExecutors.executor.execute(
                new MsysDeleteOrArchiveThread$1(MsysDeleteOrArchiveThread$1.DELETE, threadKey));
        this.longClickListener = v -> {
            secondaryClickListener.onClick(v);
            return true;
        };
    }
}
