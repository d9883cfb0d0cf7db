package app.mlite;

import android.content.Context;

/**
 * The plugin of mlite.story.canvascomposer.StoryComposerCanvasInterfaceSpec as ExperienceRegistry
 * builds it: the implementation id and the arguments that the registry passes.
 */
public final class StoryComposerCanvasPlugin {
    public final String id;
    public final Context context;
    public final SettingsNavigator settingsNavigator;
    public final StoryComposerCanvasImpl impl;

    public StoryComposerCanvasPlugin(String id, Context context, SettingsNavigator settingsNavigator) {
        this.id = id;
        this.context = context;
        this.settingsNavigator = settingsNavigator;
        this.impl = new StoryComposerCanvasImpl(settingsNavigator);
    }
}
