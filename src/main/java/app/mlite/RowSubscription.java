package app.mlite;

/**
 * A running list query's registration for table changes; registry.unregister(token) ends it.
 */
public final class RowSubscription {
    public final TableChangeNotifier registry;
    public final TableChangeNotifier.Observer token;

    public RowSubscription(TableChangeNotifier registry, TableChangeNotifier.Observer token) {
        this.registry = registry;
        this.token = token;
    }
}
