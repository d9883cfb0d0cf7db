package app.mlite;

import android.database.Cursor;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * Sends a quick reaction to a story: the emoji goes as a message into the one-to-one conversation
 * with the story's author. The future gets true once the message is queued, false when the story
 * is not stored.
 */
public final class SendReactionTask implements Runnable {
    public final WorkerContext workerContext;
    public final FutureResult result;
    public final long storyId;
    public final String emoji;

    public SendReactionTask(WorkerContext workerContext, FutureResult result, long storyId, String emoji) {
        this.workerContext = workerContext;
        this.result = result;
        this.storyId = storyId;
        this.emoji = emoji;
    }

    @Override
    public void run() {
        long authorId;
        try (Cursor cursor = DatabaseProvider.instance.getWritableDatabase().rawQuery(
                "SELECT author_id FROM stories WHERE story_id = ?", new String[] {Long.toString(storyId)})) {
            if (!cursor.moveToFirst()) {
                result.setSuccess(false);
                return;
            }
            authorId = cursor.getLong(0);
        }
        MessageSender.send(ThreadKey.create("ONE_TO_ONE:", Long.toString(authorId)), 0, emoji, null);
        result.setSuccess(true);
    }
}
