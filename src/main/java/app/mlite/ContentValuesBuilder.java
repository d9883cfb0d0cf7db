package app.mlite;

import android.content.SharedPreferences;

/**
 * The editor that ConfigStore.edit() hands out: changes to a preference store, written by apply
 * or commit.
 */
public class ContentValuesBuilder extends PrefsEditor {
    public ContentValuesBuilder(SharedPreferences.Editor editor) {
        super(editor);
    }
}
