package app.mlite;

/** The listeners told when missing contacts were fetched. */
public final class MissingContactsNotifier {
    public static final ListenerRegistry registry = ListenerRegistry.instance;

    private MissingContactsNotifier() {
    }
}
