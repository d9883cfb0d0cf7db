package app.mlite;

/** Holds the canvas plugin that the story composer opens the media editor through. */
public final class StoryComposerCanvas {
    public final StoryComposerCanvasPlugin plugin;

    public StoryComposerCanvas(StoryComposerCanvasPlugin plugin) {
        this.plugin = plugin;
    }
}
