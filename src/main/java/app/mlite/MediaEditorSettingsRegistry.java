/*
 * Accepts only the name "MediaEditorSettings", then builds one MediaEditorSettingsGate from the
 * context and navigator; other names throw RuntimeException, and a null name fails at the hash
 * call.
 */
package app.mlite;

import android.content.Context;

public final class MediaEditorSettingsRegistry {
    public final MediaEditorSettingsGate gate;

    public MediaEditorSettingsRegistry(String name, Context context, SettingsNavigator host) {
        if (name.hashCode() != 1950476692 || !name.equals("MediaEditorSettings")) {
            String message = StringUtil.concat("Invalid registry name \"", name, "\"!");
            throw new RuntimeException(message);
        }
        gate = new MediaEditorSettingsGate(context, host);
    }
}
