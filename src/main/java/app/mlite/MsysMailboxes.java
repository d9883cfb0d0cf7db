package app.mlite;

import android.content.Context;

import com.facebook.msys.mca.Mailbox;
import com.facebook.msys.mca.MailboxCallback;
import com.facebook.msys.mcd.DatabaseOpenCallback;
import com.facebook.msys.mci.Database;
import com.facebook.msys.mci.DatabaseConnectionSettings;
import com.facebook.msys.mci.SqliteHolder;
import com.facebook.msys.mcq.CQLDatabaseSchemaUpgrader;
import com.facebook.msys.util.NotificationScope;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands the mailbox of the signed-in user to the mailbox APIs. The first request opens the user's
 * msys database (the core database file, with the schema the app ships in CoreDbSchema) on a
 * background thread and makes the mailbox; requests made before it is ready are answered once it
 * is, in order.
 */
public final class MsysMailboxes {
    public static final MailboxRequest mailboxRequest = new MailboxRequest() {
        @Override
        public void submit(MailboxCallback mailboxCallback) {
            MsysMailboxes.submit(mailboxCallback);
        }
    };

    private static final List<MailboxCallback> pending = new ArrayList<>();
    private static boolean opening;

    private MsysMailboxes() {
    }

    static void submit(MailboxCallback callback) {
        Mailbox mailbox;
        synchronized (MsysMailboxes.class) {
            mailbox = MailboxHolder.mailbox;
            if (mailbox == null) {
                pending.add(callback);
                if (!opening) {
                    opening = true;
                    Thread thread = new Thread(MsysMailboxes::open, "msys-open");
                    thread.setDaemon(true);
                    thread.start();
                }
                return;
            }
        }
        callback.onCompletion(mailbox);
    }

    /** Opens the database and the mailbox, then answers the waiting requests. */
    static void open() {
        try {
            openMailbox();
        } finally {
            synchronized (MsysMailboxes.class) {
                opening = false;
            }
        }
    }

    private static void openMailbox() {
        Context context = AppContextProvider.getContext();
        // The core database provider opens the file first: it wipes it when the build or the sync
        // state changed, which must happen before the mailbox holds the file open.
        CoreDbProvider.instance.getWritableDatabase();
        CQLDatabaseSchemaUpgrader.setSchemas(CoreDbSchema.statements(), new ArrayList<>());
        File file = context.getDatabasePath(CoreDbSchema.NAME);
        Database database = new Database(file, new PersistentSchemaDeployer(), new DatabaseInitCallback(), new DatabaseOpenCallback() {
            @Override
            public void onConfig(SqliteHolder sqliteHolder, int newVersion, DatabaseConnectionSettings settings) {
                settings.config(90_000, true, 1_000, false, false, 0, false, false, false, 2);
            }

            @Override
            public void onOpen(boolean isNew, Throwable failureCause) {
                if (failureCause == null) {
                    Logger.info("MLiteMsysDatabase", "Opened msys database, new: " + isNew);
                }
            }
        });
        Mailbox mailbox = new Mailbox(database);
        // A sync that changed the message list refreshes the message notifications.
        database.notificationCenter.addObserver(new MsysSyncNotificationCallback(), "sync_completed", new NotificationScope());
        database.notificationCenter.addObserver(new MsysSentMessageCallback(), "message_sent", new NotificationScope());
        // The engine sends to the messaging server on the app's live connection.
        database.liveConnection = (topic, payload) -> SendLatencyTracker.getInstance().connection.publish(topic, payload);
        List<MailboxCallback> waiting;
        synchronized (MsysMailboxes.class) {
            MailboxHolder.mailbox = mailbox;
            MsysConfig.config = database;
            waiting = new ArrayList<>(pending);
            pending.clear();
            opening = false;
        }
        for (MailboxCallback callback : waiting) {
            callback.onCompletion(mailbox);
        }
    }
}
