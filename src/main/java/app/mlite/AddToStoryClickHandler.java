package app.mlite;

/** Holds the add-to-story click plugin for the tap on the add-to-story card. */
public final class AddToStoryClickHandler {
    public final AddToStoryClickHandlerPlugin plugin;

    public AddToStoryClickHandler(AddToStoryClickHandlerPlugin plugin) {
        this.plugin = plugin;
    }
}
