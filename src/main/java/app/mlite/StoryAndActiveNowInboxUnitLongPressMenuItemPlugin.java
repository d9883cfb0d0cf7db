package app.mlite;

import android.content.Context;

/**
 * The plugin of
 * mlite.story.inboxunitlongpressmenuitem.StoryAndActiveNowInboxUnitLongPressMenuItemInterfaceSpec
 * as ExperienceRegistry builds it: the implementation id and the arguments that the registry
 * passes.
 */
public final class StoryAndActiveNowInboxUnitLongPressMenuItemPlugin extends MenuSpec {
    public final String id;
    public final Context context;
    public final OffsetRowReader offsetRowReader;
    public final SettingsNavigator settingsNavigator;

    public StoryAndActiveNowInboxUnitLongPressMenuItemPlugin(String id, Context context, OffsetRowReader offsetRowReader, SettingsNavigator settingsNavigator) {
        super(context, offsetRowReader, settingsNavigator);
        this.id = id;
        this.context = context;
        this.offsetRowReader = offsetRowReader;
        this.settingsNavigator = settingsNavigator;
    }
}
