package app.mlite;

import android.content.Context;

/**
 * The context and process name that the plugin class loader is set up for.
 */
public final class PluginClassLoaderConfig {
    public final Context context;
    public final String processName;

    public PluginClassLoaderConfig(Context context, String processName) {
        this.context = context;
        this.processName = processName;
    }
}
