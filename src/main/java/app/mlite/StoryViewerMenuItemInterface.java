package app.mlite;

/** The plugin of the story viewer's overflow menu (mute, save, delete, story settings). */
public interface StoryViewerMenuItemInterface {
}
