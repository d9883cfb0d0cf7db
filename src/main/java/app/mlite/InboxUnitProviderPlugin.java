package app.mlite;

/**
 * The plugin of mlite.threadlist.inboxunit.InboxUnitProviderInterfaceSpec as ExperienceRegistry
 * builds it: the implementation id and the arguments that the registry passes.
 */
public final class InboxUnitProviderPlugin implements InboxUnitProviderInterface {
    public final String id;
    public final InboxUnitContext inboxUnitSource;
    public final InboxUnitCallbacks inboxUnitFactory;
    public final SharedStore actionHandler;
    public final InboxUnitProviderImpl impl;

    public InboxUnitProviderPlugin(String id, InboxUnitContext inboxUnitSource, InboxUnitCallbacks inboxUnitFactory, SharedStore actionHandler) {
        this.id = id;
        this.inboxUnitSource = inboxUnitSource;
        this.inboxUnitFactory = inboxUnitFactory;
        this.actionHandler = actionHandler;
        this.impl = new InboxUnitProviderImpl(inboxUnitSource, inboxUnitFactory, actionHandler, new ExperienceTrace());
    }
}
