package app.mlite;

/**
 * Edits a preference store; apply() saves the edits.
 */
public interface ConfigEditor {
    ConfigEditor putBoolean(String key, boolean value);

    ConfigEditor putInt(String key, int value);

    void apply();
}
