package app.mlite;

/** The inbox unit provider plugin (mlite.threadlist.inboxunit.InboxUnitProviderInterfaceSpec). */
public interface InboxUnitProviderInterface {
}
