// Stand-in for outside code (msys): a mailbox result that may be absent (value null when the operation failed).
package com.facebook.msys.mca;

public final class MailboxNullable {
    public final Object value;

    public MailboxNullable(Object value) {
        this.value = value;
    }
}
