package app.mlite;

import android.database.Cursor;

import com.facebook.msys.mci.NotificationCenter$NotificationCallback;

import java.util.Map;

/**
 * The sync engine's "message_sent": the server took a message of the user's. Its local echo takes
 * the server's id and time and is marked sent (SentMessageEchoUpdater), and its conversation's
 * snippet follows the conversation's newest message (MessageSnippets.update).
 */
public final class MsysSentMessageCallback implements NotificationCenter$NotificationCallback {
    @Override
    public void onNewNotification(String name, Object scope, Map userInfo) {
        String offlineThreadingId = (String) userInfo.get("offline_threading_id");
        DatabaseTransaction transaction = DatabaseProvider.beginTransaction(DatabaseProvider.instance);
        try (Cursor message = transaction.getDatabase().rawQuery(
                "SELECT thread_key, view_flags FROM messages WHERE offline_threading_id = ?", new String[]{offlineThreadingId})) {
            if (!message.moveToFirst()) {
                return;
            }
            int viewFlags = message.getInt(1) & ~MessageStatusCodes.FLAG_SEND_FAILED;
            Statement echo = (Statement) transaction.prepare(new SentMessageEchoUpdater()).create();
            echo.fields.bindString(0, (String) userInfo.get("message_id"));
            echo.fields.bindLong(1, ((Number) userInfo.get("timestamp_ms")).longValue());
            echo.fields.bindInteger(2, viewFlags);
            echo.fields.bindInteger(3, MessageStatusCodes.computeStatus(viewFlags));
            echo.fields.bindBoolean(4, false);
            echo.fields.bindString(5, offlineThreadingId);
            echo.execute();
            MessageSnippets.update(transaction, message.getString(0));
            transaction.setSuccessful();
        } finally {
            transaction.end();
        }
    }
}
