package app.mlite;

/** Holds the inbox unit provider plugin that makes the thread list's units. */
public final class InboxUnitProviderHolder {
    public final InboxUnitProviderPlugin provider;

    public InboxUnitProviderHolder(InboxUnitProviderInterface provider) {
        this.provider = (InboxUnitProviderPlugin) provider;
    }
}
