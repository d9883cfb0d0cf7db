package app.mlite;

import android.content.Context;

/**
 * The plugin of mlite.ccu.contactuploadsettings.ContactUploadSettingsInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class ContactUploadSettingsPlugin {
    public final String id;
    public final Context context;

    public ContactUploadSettingsPlugin(String id, Context context) {
        this.id = id;
        this.context = context;
    }
}
