package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** What opening a conversation needs: its key and name, where it was opened from, and flags. */
public final class ThreadOpenParams {
    public final ThreadKey threadKey;
    public final String name;
    public final boolean fromContacts;
    public final int flags;
    public final boolean allowNoContact;

    public ThreadOpenParams(ThreadOpenParamsBuilder builder) {
        this.threadKey = builder.threadKey;
        this.name = builder.name;
        this.fromContacts = builder.fromContacts;
        this.flags = builder.flags;
        this.allowNoContact = builder.allowNoContact;
    }
}
