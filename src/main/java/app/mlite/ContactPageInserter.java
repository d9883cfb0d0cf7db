/*
 * Writes one page of contacts, decoded from a flat buffer payload, into the database and advances
 * the ContactPageState. Pages for another owner id are ignored. In one transaction it inserts each
 * contact with a growing sequence number and stores the new sequence, has-more flag and cursor. It
 * also refreshes the ContactTranslator when that tracks the same owner, and on the first load it
 * schedules ExpireContactsLiteJob. After the commit it invalidates ContactsUpdatedEvent.
 */
package app.mlite;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ralteria.mlite.contact.network.ExpireContactsLiteJob;

import java.nio.ByteBuffer;

public final class ContactPageInserter implements ContactPageAction {
    public final String ownerId;
    public final ByteBuffer payload;

    public ContactPageInserter(String ownerId, ByteBuffer payload) {
        this.ownerId = ownerId;
        this.payload = payload;
    }

    @Override
    public void fetch(ContactPageState state) {
        if (!TextUtils.equals(ownerId, state.ownerId)) {
            return;
        }

        DeltaCursorEntry entry = BufferDecoder.decode(0x6D, payload);
        DeltaNotification notif = entry.notification;
        int pos = entry.position;

        // A null cursor means no page was stored before; this decides below whether the expiry job
        // is scheduled.
        boolean isFirstLoad = state.cursor == null;

        Initializer.init();
        DatabaseProvider dbHolder = DatabaseProvider.instance;
        SQLiteDatabase db = dbHolder.getWritableDatabase();
        db.beginTransaction();
        try {
            int seq = state.sequence;
            int flags = state.rank;
            // Fixed before the loop, so when the state starts at sequence 0 every row of this page
            // is marked first-page, not only the first row.
            boolean firstPage = seq == 0;

            DeltaIterator it = FlatBufferVector.vector(
                    notif, notif.getInt(pos, 0), 1, 111).iterator();

            int count = 0;
            while (it.hasNext()) {
                DeltaCursorEntry sub = it.nextEntry();
                DeltaNotification sn = sub.notification;
                int sp = sub.position;

                int secondary = sn.getInt(sp, 2);

                int incomingRel = sn.getInt(sp, 3);
                boolean isOutgoing = false;
                if (incomingRel != 0) {
                    String relType = sn.getString(incomingRel, 8);
                    // isOutgoing is true only for the relation type "ARE_FRIENDS"; a missing
                    // relation leaves it false.
                    isOutgoing = "ARE_FRIENDS".equals(relType);
                }

                // The sequence number stops growing once it reaches 10,000,000.
                if (seq != 10_000_000) {
                    seq++;
                }

                Initializer.init();

                int fn1 = sn.getInt(sp, 3);
                String s0 = sn.getString(fn1, 6);
                String s1 = sn.getString(sp, 1);
                String s1b = secondary != 0 ? sn.getString(secondary, 0) : "";
                boolean b2 = sn.getBoolean(fn1, 3);
                boolean b3 = sn.getBoolean(fn1, 2);
                boolean b4 = sn.getBoolean(fn1, 0);

                boolean b6 = sn.getBoolean(fn1, 1);
                boolean b7 = sn.getBoolean(fn1, 4);

                ContactStore.insert(dbHolder,
                        s0, s1, s1b,
                        b2, false, b3, b4,
                        seq, firstPage, true,
                        flags, isOutgoing,
                        b6, b7);

                count++;
            }

            Logger.debug("ContactTranslator",
                    "Inserted / updated %d contacts (paged query).", count);

            // Example: starting from 0, a page of 15 contacts numbers them 1 to 15 and stores 15,
            // so the next page continues at 16.
            state.sequence = seq;

            int infoPos = notif.getInt(pos, 0);
            int paginationPos = notif.getInt(infoPos, 0);
            state.hasMore = notif.getBoolean(paginationPos, 0);

            int cursorPos = notif.getInt(infoPos, 0);
            state.cursor = notif.getString(cursorPos, 1);

            ContactTranslator translator = ContactTranslator.instance;
            // The translator is refreshed under its own lock, and only when its current state has
            // the same owner id.
            synchronized (translator) {
                ContactPageState current = translator.state;
                String otherId = current.ownerId;
                if (TextUtils.equals(state.ownerId, otherId)) {
                    ContactTranslator.refresh(translator);
                }
            }

            // Scheduled before the commit, so an exception here rolls back the whole page.
            if (isFirstLoad) {
                LiteJobScheduler scheduler = JobManager.getInstance();
                String factoryName = ExpireContactsLiteJob.class.getName();
                JobInfoBuilder ipb = new JobInfoBuilder(factoryName);
                ipb.flags = 0;
                ipb.policy = JobPolicies.DEFAULT;
                JobRequest request = new JobRequest(ipb);
                scheduler.scheduleJob(request);
            }

            db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; any exception
            // in the loop or after rolls back every inserted row.
            db.endTransaction();
        }

        // Reached only when the transaction ended without an exception, so listeners are
        // invalidated after the rows are committed.
        ClassRegistry.instance.invalidate(ContactsUpdatedEvent.class);
    }
}
