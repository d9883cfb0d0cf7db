/*
 * Default seen-heads factory, chosen when the experiment is off. It provides an inbox source and
 * binder, plus a data source for the current user session and the given Long.
 */
package app.mlite;

public final class SeenHeadsFactory implements SeenHeadsComponentFactory {
    @Override
    public final SeenHeadsSource createSource() {
        return new InboxSeenHeadsSource();
    }

    @Override
    public final DaoSource createPrecomputed(String str, Long l) {
        return ServiceLocator2.get().dataSources.forUser(CurrentUserSession.get(), l);
    }

    @Override
    public final SeenHeadsBinder createBinder() {
        return new InboxSeenHeadsBinder();
    }
}
