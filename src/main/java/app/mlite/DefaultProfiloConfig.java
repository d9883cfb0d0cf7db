/*
 * Hands back the same ProfiloConfig, made with id 0 when the provider is constructed, from every
 * getConfig call. Nothing here rebuilds or replaces it.
 */
package app.mlite;

import android.content.Context;

/**
 * The built-in Profilo config (id 0, no system parameters).
 */
public final class DefaultProfiloConfig implements ProfiloConfigProvider {
    public final Context context;
    private final ProfiloConfig config = new ProfiloConfig(0L);

    public DefaultProfiloConfig(Context context) {
        this.context = context;
    }

    @Override
    public ProfiloConfig getConfig() {
        return config;
    }
}
