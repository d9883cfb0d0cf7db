/*
 * Accepts only the name "MediaPickerEdit" and then creates one MediaPickerEditGates holding the
 * navigator and thread key; other names throw RuntimeException with the name quoted.
 */
package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class MediaPickerEditRegistry {
    public final MediaPickerEditGates mediaPickerEdit;

    public MediaPickerEditRegistry(String name, SettingsNavigator host, ThreadKey threadKey) {
        if (name.hashCode() != 55011996 || !name.equals("MediaPickerEdit")) {
            String message = StringUtil.concat("Invalid registry name \"", name, "\"!");
            throw new RuntimeException(message);
        }
        mediaPickerEdit = new MediaPickerEditGates(host, threadKey);
    }
}
