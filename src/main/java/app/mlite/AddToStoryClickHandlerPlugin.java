package app.mlite;

import android.content.Context;

/**
 * The plugin of mlite.story.addtostoryclickhandler.AddToStoryClickHandlerInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class AddToStoryClickHandlerPlugin {
    public final String id;
    public final Context context;
    public final SettingsNavigator settingsNavigator;
    public final Integer entryPoint;
    public final AddToStoryClickHandlerImpl impl;

    public AddToStoryClickHandlerPlugin(String id, Context context, SettingsNavigator settingsNavigator, Integer entryPoint) {
        this.id = id;
        this.context = context;
        this.settingsNavigator = settingsNavigator;
        this.entryPoint = entryPoint;
        this.impl = new AddToStoryClickHandlerImpl(settingsNavigator, entryPoint);
    }
}
