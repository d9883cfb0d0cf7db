package app.mlite;

import android.content.Context;

/**
 * The plugin of mlite.peoplesettings.peoplesettingsrow.PeopleSettingsRowInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class PeopleSettingsRowPlugin {
    public final String id;
    public final Context context;
    public final SettingsNavigator settingsNavigator;
    public final PeopleSettingsHost peopleSettingsHost;

    public PeopleSettingsRowPlugin(String id, Context context, SettingsNavigator settingsNavigator, PeopleSettingsHost peopleSettingsHost) {
        this.id = id;
        this.context = context;
        this.settingsNavigator = settingsNavigator;
        this.peopleSettingsHost = peopleSettingsHost;
    }
}
