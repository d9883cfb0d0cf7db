package app.mlite;

import android.content.Context;

/**
 * The plugin of mlite.mesettings.row.MeSettingsRowInterfaceSpec as ExperienceRegistry builds it:
 * the implementation id and the arguments that the registry passes.
 */
public final class MeSettingsRowPlugin {
    public final String id;
    public final Context context;
    public final SettingsNavigator settingsNavigator;
    public final ComposerCallbacks composerCallbacks;
    public final RowUpdateListener rowUpdateListener;

    public MeSettingsRowPlugin(String id, Context context, SettingsNavigator settingsNavigator, ComposerCallbacks composerCallbacks, RowUpdateListener rowUpdateListener) {
        this.id = id;
        this.context = context;
        this.settingsNavigator = settingsNavigator;
        this.composerCallbacks = composerCallbacks;
        this.rowUpdateListener = rowUpdateListener;
    }
}
