package app.mlite;

/** The screen that the user navigated to, by name. */
public class NavigationDestination {
    public final String name;

    public NavigationDestination(String name) {
        this.name = name;
    }
}
