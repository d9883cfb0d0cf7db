package app.mlite;

import android.content.Context;

/** The media editor's settings plugin (story settings from the composer), as the registry builds it. */
public final class MediaEditorSettingsHolder {
    public final MediaEditorSettingsRegistry wrapper;

    public MediaEditorSettingsHolder(Context context, SettingsNavigator host) {
        this.wrapper = (MediaEditorSettingsRegistry) ExperienceRegistry.createPluginForInterface(
                "com_facebook_mlite_mediaedit_plugins_interfaces_settings_MediaEditorSettingsInterfaceSpec",
                "MediaEditorSettings", new Object[]{context, host});
    }
}
