/*
 * Views a table inside a buffer at a given offset. getItem follows an int field to a
 * ContactPageItem. getContacts turns each element of a vector field into an invitable contact
 * built from the element's first three strings.
 */
package app.mlite;

import com.facebook.ccu.data.InvitableContactImpl;

import java.util.ArrayList;
import java.util.List;

public final class ContactPage {
    public final MessageListConverter source;
    public final DeltaNotification buffer;
    public final int offset;

    public ContactPage(MessageListConverter source, DeltaNotification buffer, int offset) {
        this.source = source;
        this.buffer = buffer;
        this.offset = offset;
    }

    public final ContactPageItem getItem() {
        DeltaNotification buffer = this.buffer;
        // The int stored in field 0 is used as the item's position within the same buffer.
        int offset = buffer.getInt(this.offset, 0);
        return new ContactPageItem(this, buffer, offset);
    }

    public final List getContacts() {
        DeltaNotification b = this.buffer;
        int posA = this.offset;
        // Same reading as ContactCursorReader but with a different vector argument; an empty
        // vector gives an empty list.
        int count = FlatBufferVector.vector(b, posA, 3, 101).size();
        ArrayList output = new ArrayList(count);
        DeltaIterator entries = FlatBufferVector.vector(b, posA, 3, 101).iterator();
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
