/*
 * Mutable holder for opening a conversation: set the public fields, then build copies them into an
 * immutable ThreadOpenParams.
 */
package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Collects the parameters of opening a conversation. */
public final class ThreadOpenParamsBuilder {
    public ThreadKey threadKey;
    public String name;
    public boolean fromContacts;
    public int flags;
    public boolean allowNoContact;

    /**
     * Builder changes made after this call leave already built params unchanged.
     */
    public ThreadOpenParams build() {
        return new ThreadOpenParams(this);
    }
}
