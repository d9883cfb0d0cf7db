package app.mlite;

import android.content.Context;

/**
 * The plugin of mlite.story.mediapickercomposer.StoryComposerMediaPickerInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class StoryComposerMediaPickerPlugin {
    public final String id;
    public final Context context;
    public final SettingsNavigator settingsNavigator;
    public final ActionDispatcher actionDispatcher;

    public StoryComposerMediaPickerPlugin(String id, Context context, SettingsNavigator settingsNavigator, ActionDispatcher actionDispatcher) {
        this.id = id;
        this.context = context;
        this.settingsNavigator = settingsNavigator;
        this.actionDispatcher = actionDispatcher;
    }
}
