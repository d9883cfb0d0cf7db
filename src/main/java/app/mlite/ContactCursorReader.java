/*
 * Reads a list of invitable contacts out of a buffer table at a fixed offset. Each element of the
 * table's vector becomes one contact, built from the element's first three string fields.
 */
package app.mlite;

import com.facebook.ccu.data.InvitableContactImpl;

import java.util.ArrayList;
import java.util.List;

public final class ContactCursorReader {
    public final MessageListConverter source;
    public final DeltaNotification buffer;
    public final int offset;

    public ContactCursorReader(MessageListConverter source, DeltaNotification buffer, int offset) {
        this.source = source;
        this.buffer = buffer;
        this.offset = offset;
    }

    public final List getContacts() {
        DeltaNotification b = this.buffer;
        int posA = this.offset;
        // The vector is built twice: once to get its size for presizing the list, and once to
        // iterate. An empty vector yields an empty list.
        int count = FlatBufferVector.vector(b, posA, 3, 85).size();
        ArrayList output = new ArrayList(count);
        DeltaIterator entries = FlatBufferVector.vector(b, posA, 3, 85).iterator();
        while (entries.hasNext()) {
            DeltaCursorEntry dc = entries.nextEntry();
            DeltaNotification buf = dc.notification;
            int pos = dc.position;
            String field0 = buf.getString(pos, 0);
            String field1 = buf.getString(pos, 1);
            String field2 = buf.getString(pos, 2);
            output.add(new InvitableContactImpl(field0, field1, field2));
        }
        return output;
    }
}
