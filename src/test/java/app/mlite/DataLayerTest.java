/*
 * Exercises the app's database layer end to end inside a Robolectric application. It covers
 * statements compiled in DatabaseProvider transactions, raw SQL reads through QueryExecutor, table
 * change notifications, lists that reload on change, and the msys mailbox hand-off. Each test
 * seeds rows with raw inserts, writes through the app's updaters, and then reads the rows back or
 * waits for reloads. The list tests poll with waitFor, which also idles the main looper so that
 * work posted to it runs.
 */
package app.mlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;

import com.facebook.msys.mca.Mailbox;
import com.ralteria.mlite.ProcessPerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** Writes through the app's inserters and updaters, reads back through its queries, and observes. */
@RunWith(ProcessPerTest.class)
public class DataLayerTest {
    /**
     * This is the provider instance, read in setUp after the application context is set. Its
     * helper backs every query and list in these tests.
     */
    private DatabaseProvider core;

    @Before
    public void setUp() {
        AppContextProvider.application = RuntimeEnvironment.getApplication();
        core = DatabaseProvider.instance;
    }

    private static Statement statement(DatabaseTransaction tx, SqlUpdaterBase updater) {
        // Compiles the updater inside the given transaction. The cast expects build to return a
        // Statement, whose writer binds values by zero-based position.
        return (Statement) tx.compile(updater).build();
    }

    /** Marks the contact online (last seen 5, updated 6) through the app's presence updater. */
    private static void setOnline(DatabaseTransaction tx, String contactId) {
        Statement presence = statement(tx, new PresenceUpdater());
        // Positions 0 to 3 hold the online flag, last seen (5), update time (6) and contact id.
        // The tests later read back is_user_online 1 and last_seen_timestamp 5.
        presence.writer.bindBoolean(0, true);
        presence.writer.bindLong(1, 5L);
        presence.writer.bindLong(2, 6L);
        presence.writer.bindString(3, contactId);
        presence.execute();
    }

    private Cursor select(String sql, String... args) {
        return new QueryExecutor(core.helper).query(new DaoSource() {
            @Override
            public Object[] getQueryArgs() {
                // Only slot 5, holding the SQL, and slot 6, holding its arguments, are filled, and
                // every other slot is null.
                return new Object[]{null, null, null, null, null, sql, args};
            }
        });
    }

    @Test
    public void threadMessageAndContactWritesAreReadBackAndNotified() {
        AtomicInteger threadChanges = new AtomicInteger();
        // Counts ThreadsTable notifications. The raw inserts below and the rolled-back transaction
        // must leave the count at 0.
        TableChangeNotifier.INSTANCE.register(new Object[]{ThreadsTable.class}, tables -> threadChanges.incrementAndGet());
        core.getWritableDatabase().insert("messages", null, values("message_id", "m1", "thread_key", "t1"));
        core.getWritableDatabase().insert("contact", null, values("contact_user_id", "42", "name", "Bob"));

        DatabaseTransaction rolledBack = DatabaseProvider.beginTransaction(core);
        Statement lost = statement(rolledBack, new ThreadRowQuery());
        lost.writer.bindString(0, "t0");
        lost.execute();
        // Ending without setSuccessful discards the write. No notification is sent and no "t0" row
        // is kept, which the thread count of 1 below confirms.
        rolledBack.end();
        assertEquals(0, threadChanges.get());

        DatabaseTransaction tx = DatabaseProvider.beginTransaction(core);
        Statement thread = statement(tx, new ThreadRowQuery());
        thread.writer.bindString(0, "t1");
        thread.writer.bindString(3, "Alice");
        thread.execute();
        // A second insert with the same key updates the row that is there.
        thread.writer.bindString(0, "t1");
        thread.writer.bindString(3, "Alice B");
        // The same key "t1" is written again, so one thread row remains and it carries the second
        // name.
        thread.execute();
        Statement snippet = statement(tx, new LastMessageUpdater());
        // These are bound as strings at positions 0 to 7. The snippet "hello" and has_unread 1 are
        // read back below.
        String[] values = {"hello", "42", "1000", "m1", "0", "1000", "1", "t1"};
        for (int i = 0; i < values.length; i++) {
            snippet.writer.bindString(i, values[i]);
        }
        snippet.execute();
        Statement reactions = statement(tx, new ReactionsUpdater());
        reactions.writer.bindString(0, "[\"👍\"]");
        reactions.writer.bindString(1, "m1");
        reactions.execute();
        setOnline(tx, "42");
        tx.setSuccessful();
        tx.end();
        // Several writes in one successful transaction produce exactly one thread notification.
        assertEquals(1, threadChanges.get());

        Cursor threads = select("SELECT thread_name, snippet, has_unread FROM threads");
        assertEquals(1, threads.getCount());
        threads.moveToFirst();
        assertEquals("Alice B", threads.getString(0));
        assertEquals("hello", threads.getString(1));
        assertEquals(1, threads.getInt(2));
        threads.close();
        Cursor message = select("SELECT reactions_list FROM messages WHERE message_id = ?", "m1");
        message.moveToFirst();
        assertEquals("[\"👍\"]", message.getString(0));
        message.close();
        Cursor contact = select("SELECT is_user_online, last_seen_timestamp FROM contact WHERE contact_user_id = ?", "42");
        contact.moveToFirst();
        assertEquals(1, contact.getInt(0));
        assertEquals(5L, contact.getLong(1));
        contact.close();
    }

    @Test
    public void startedListReloadsWhenItsTableChanges() throws InterruptedException {
        List<Object> loads = new ArrayList<>();
        RowSubscription subscription = startList(new ThreadParticipantsNicknameQuery("t1"), loads);
        waitFor(() -> loads.size() == 1);
        // The first load arrives before any participant exists, so it has no rows.
        assertEquals(0, ((RowView) loads.get(0)).getCount());

        DatabaseTransaction tx = DatabaseProvider.beginTransaction(core);
        Statement participant = statement(tx, new ParticipantRowQuery());
        participant.writer.bindString(0, "t1");
        participant.writer.bindString(1, "42");
        participant.writer.bindBoolean(8, true);
        participant.execute();
        tx.commit();
        // After the commit, the list must load a second time, now with the new participant row.
        waitFor(() -> loads.size() == 2);
        assertEquals(1, ((RowView) loads.get(1)).getCount());
        // The earlier load's cursor is closed once its replacement has been delivered.
        assertTrue(((RowView) loads.get(0)).isClosed());
        // Unregistering stops further reloads. The last load has no replacement to close it, so
        // the test closes it itself.
        subscription.registry.unregister(subscription.token);
        ((RowView) loads.get(1)).close();
    }

    @Test
    public void activeNowListFollowsPresenceChanges() throws InterruptedException {
        // Bob's row exists before the list starts but is not online, so the first load is empty.
        core.getWritableDatabase().insert("contact", null, values("contact_user_id", "42", "name", "Bob"));
        List<Object> loads = new ArrayList<>();
        RowSubscription subscription = startList(new ActiveNowQuery("100001"), loads);
        waitFor(() -> loads.size() == 1);
        assertEquals(0, ((RowView) loads.get(0)).getCount());

        DatabaseTransaction tx = DatabaseProvider.beginTransaction(core);
        setOnline(tx, "42");
        tx.setSuccessful();
        tx.end();
        // Bob came online: the list loads again and shows him.
        waitFor(() -> loads.size() == 2);
        assertEquals(1, ((RowView) loads.get(1)).getCount());
        subscription.registry.unregister(subscription.token);
    }

    @Test
    public void mailboxRequestHandsOverTheOpenMailbox() throws InterruptedException {
        CountDownLatch opened = new CountDownLatch(1);
        AtomicReference<Object> mailbox = new AtomicReference<>();
        // The callback receives the opened mailbox, and the latch waits up to 10 seconds for it.
        MsysMailboxes.mailboxRequest.submit(result -> {
            mailbox.set(result);
            opened.countDown();
        });
        assertTrue(opened.await(10, TimeUnit.SECONDS));
        FutureResult future = new FutureResult((Mailbox) mailbox.get());
        CountDownLatch delivered = new CountDownLatch(1);
        AtomicReference<Object> value = new AtomicReference<>();
        future.addCallback(result -> {
            value.set(result);
            delivered.countDown();
        });
        ((Mailbox) mailbox.get()).execute(() -> future.setResult("done"));
        assertTrue(delivered.await(10, TimeUnit.SECONDS));
        assertEquals("done", value.get());
    }

    /** Starts a list on the query as a screen does; each load that it delivers is added to loads. */
    private RowSubscription startList(DaoSource query, List<Object> loads) {
        AsyncListController list = new AsyncListController(query, core.helper);
        // The listener is added before start so the first load cannot be missed.
        list.addListener(new CursorCallback() {
            @Override
            public void onResult(Object result) {
                loads.add(result);
            }
        });
        return list.start();
    }

    private static ContentValues values(String... pairs) {
        ContentValues values = new ContentValues();
        // Arguments come in pairs of key then value. An odd count throws
        // ArrayIndexOutOfBoundsException when the last key has no value.
        for (int i = 0; i < pairs.length; i += 2) {
            values.put(pairs[i], pairs[i + 1]);
        }
        return values;
    }

    private interface Condition {
        boolean holds();
    }

    private static void waitFor(Condition condition) throws InterruptedException {
        // Makes up to 250 tries 20 ms apart, about 5 seconds in all, and idles the main looper on
        // each try so that posted loads are delivered. The final assert fails if the condition
        // never holds.
        for (int i = 0; i < 250 && !condition.holds(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.holds());
    }
}
