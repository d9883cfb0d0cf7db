package app.mlite;

/** A navigation to the named screen, as handed to the memory metrics. */
public final class NavigationEvent extends NavigationDestination {
    public NavigationEvent(String name) {
        super(name);
    }
}
