package app.mlite;

/** The menu plugin that built the long-press menu shown last, for its item clicks. */
public final class MenuState {
    public final MenuSpec spec;

    public MenuState(MenuSpec spec) {
        this.spec = spec;
    }
}
