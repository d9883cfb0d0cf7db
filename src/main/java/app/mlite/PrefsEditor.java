package app.mlite;

import android.content.SharedPreferences;

/**
 * Changes to a ConfigStore, written by apply (in the background) or commit. With clearAll or
 * clearBeforeCommit set, every stored value is dropped first, as SharedPreferences.Editor.clear
 * does.
 */
public class PrefsEditor implements ConfigEditor {
    public final SharedPreferences.Editor editor;
    public boolean clearAll;
    public boolean clearBeforeCommit;
    public boolean dirty;

    public PrefsEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    /** Marks the editor as changed (callers then set clearAll or clearBeforeCommit). */
    public static void markDirty(PrefsEditor editor) {
        editor.dirty = true;
    }

    public static void clear(PrefsEditor editor) {
        editor.dirty = true;
        editor.clearAll = true;
    }

    public PrefsEditor putBoolean(String key, boolean value) {
        dirty = true;
        editor.putBoolean(key, value);
        return this;
    }

    public PrefsEditor putInt(String key, int value) {
        dirty = true;
        editor.putInt(key, value);
        return this;
    }

    public PrefsEditor putLong(String key, long value) {
        dirty = true;
        editor.putLong(key, value);
        return this;
    }

    public PrefsEditor putString(String key, String value) {
        dirty = true;
        editor.putString(key, value);
        return this;
    }

    public PrefsEditor remove(String key) {
        dirty = true;
        editor.remove(key);
        return this;
    }

    public void apply() {
        prepare();
        editor.apply();
    }

    public boolean commit() {
        prepare();
        return editor.commit();
    }

    /** Same as {@link #commit()}; flags are unused. */
    public boolean commit(int flags) {
        return commit();
    }

    private void prepare() {
        if (clearAll || clearBeforeCommit) {
            editor.clear();
        }
    }
}
