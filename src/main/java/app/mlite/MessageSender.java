package app.mlite;

import android.content.ContentValues;

import com.facebook.msys.mca.Mailbox;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.splitsync.msys.send.observer.MsysSendMessageObserverImpl$1;

import java.security.SecureRandom;

import org.json.JSONException;

/**
 * Sends what the user wrote in a conversation (a text, a sticker or a custom emoji) through the
 * sync engine: on the mailbox's queue the message is stored in the user's msys database as its
 * local echo, waiting for the server (send_status_v2), under a new offline threading id, and the
 * thread's observers are told; the engine sends it to the server on the live connection; then the
 * send observer records the send and times it. The server's answer later marks the row sent by that
 * id (MsysSentMessageCallback).
 */
public final class MessageSender {
    /** send_status_v2 of a message that waits for the server (neither sent nor failed, see MessageStatusCodes). */
    public static final int STATUS_PENDING = 1;
    /** Follows the sends of this process (send_latency rows, timeouts). */
    public static final MsysSendMessageObserver sendObserver = new MsysSendMessageObserver();
    private static final SecureRandom random = new SecureRandom();

    private MessageSender() {
    }

    /**
     * Queues the send and returns the message's offline threading id. The payload is the text for
     * type 0, the sticker id for type 3 and a CustomEmojiMessage for type 8.
     */
    public static String send(ThreadKey threadKey, int messageType, Object payload, String trackingCodes) {
        long now = Clock.INSTANCE.now();
        String offlineThreadingId = newOfflineThreadingId(now);
        String text = payload instanceof CustomEmojiMessage ? ((CustomEmojiMessage) payload).emoji : String.valueOf(payload);
        AnalyticsEvent attempt = AnalyticsFactory.create(MessageSendAttemptLogger.INSTANCE.sendAttemptEvent);
        if (attempt.isEnabled()) {
            attempt.putString("offline_threading_id", offlineThreadingId);
            attempt.putString("message_type", MessageTypeCodes.messageTypeCode(messageType, payload));
            attempt.putString("thread_key", threadKey.key);
            attempt.putString("tracking_codes", trackingCodes);
            attempt.log();
        }
        // The offline threading id is also the key that the send's app-state events use.
        PendingSend pendingSend = new PendingSend(threadKey, offlineThreadingId, messageType, payload, now, offlineThreadingId);
        MsysMailboxes.mailboxRequest.submit(result -> ((Mailbox) result).execute(() -> {
            store(threadKey, offlineThreadingId, now, text, messageType == 3 ? "4096" : "1");
            try {
                ((Mailbox) result).database.sendMessage(threadKey.key, offlineThreadingId, text, now);
            } catch (JSONException e) {
                Logger.warn("MessageSender", "message not sent", e);
            }
            sendObserver.executor.execute(new MsysSendMessageObserverImpl$1(sendObserver, pendingSend));
        }));
        return offlineThreadingId;
    }

    /** Writes the local echo of the message (a sticker's content type is 4096, a text's 1) in one transaction. */
    static void store(ThreadKey threadKey, String offlineThreadingId, long timestamp, String text, String contentTypes) {
        ContentValues values = row(threadKey.key, offlineThreadingId, timestamp, STATUS_PENDING);
        values.put("text", text);
        values.put("displayed_content_types", contentTypes);
        insert(values);
    }

    /** A message row of the user's in the thread, with the given send status. */
    static ContentValues row(String threadKey, String offlineThreadingId, long timestamp, int sendStatus) {
        ContentValues values = new ContentValues();
        values.put("thread_key", threadKey);
        values.put("offline_threading_id", offlineThreadingId);
        values.put("timestamp_ms", timestamp);
        values.put("send_status_v2", sendStatus);
        values.put("sender_id", CurrentUserSession.getUserId());
        return values;
    }

    /** Stores the message row in one transaction and tells the thread's observers. */
    static void insert(ContentValues values) {
        DatabaseTransaction transaction = DatabaseProvider.beginTransaction(DatabaseProvider.instance);
        try {
            transaction.getDatabase().insertOrThrow("messages", null, values);
            transaction.tableChanged("messages");
            transaction.setSuccessful();
        } finally {
            transaction.end();
        }
    }

    /** Sets the values on the message with the offline threading id in one transaction and tells the thread's observers. */
    static void update(String offlineThreadingId, ContentValues values) {
        DatabaseTransaction transaction = DatabaseProvider.beginTransaction(DatabaseProvider.instance);
        try {
            transaction.getDatabase().update("messages", values, "offline_threading_id = ?", new String[]{offlineThreadingId});
            transaction.tableChanged("messages");
            transaction.setSuccessful();
        } finally {
            transaction.end();
        }
    }

    /** The time in the high bits and 22 random bits, as the servers expect of a client id. */
    static String newOfflineThreadingId(long now) {
        return Long.toString((now << 22) | (random.nextInt() & 0x3FFFFF));
    }
}
