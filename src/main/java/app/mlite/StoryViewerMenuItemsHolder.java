package app.mlite;

/** Gives the story viewer's menu the plugin as built and, through it, the menu's items. */
public final class StoryViewerMenuItemsHolder {
    public final StoryViewerMenuItemPlugin delegate;

    public StoryViewerMenuItemsHolder(StoryViewerMenuItemInterface plugin) {
        this.delegate = (StoryViewerMenuItemPlugin) plugin;
    }
}
