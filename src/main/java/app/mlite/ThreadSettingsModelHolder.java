/*
 * Holds one ThreadSettingsModel in a final field set at construction.
 */
package app.mlite;

/**
 * Model
 */
public final class ThreadSettingsModelHolder {
    public final ThreadSettingsModel model;

    public ThreadSettingsModelHolder(final ThreadSettingsModel model) { this.model = model; }
}
