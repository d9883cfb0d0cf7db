/*
 * Callback interface with a single method, refresh(), that takes no arguments and returns nothing.
 */
package app.mlite;

public interface ThreadSettingsRefreshCallback {

    void refresh();
}
