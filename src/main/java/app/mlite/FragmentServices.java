package app.mlite;

/** The app services that a fragment reaches through its base class. */
public final class FragmentServices {
    /** The app-wide event bus (its listeners run on the main thread). */
    public final EventBus eventBus = new EventBus();
}
