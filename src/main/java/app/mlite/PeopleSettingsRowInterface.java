package app.mlite;

import android.content.Context;
import android.os.Bundle;

/**
 * The people settings row plugin, built with the screen's context, its fragment controller and its
 * settings data.
 */
public final class PeopleSettingsRowInterface {
    public final Context context;
    public final FragmentController fragmentController;
    public final Bundle settingsData;

    public PeopleSettingsRowInterface(Context context, FragmentController fragmentController, Bundle settingsData) {
        this.context = context;
        this.fragmentController = fragmentController;
        this.settingsData = settingsData;
    }
}
