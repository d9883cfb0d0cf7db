package app.mlite;

import android.content.Context;

/** Collects what a service client is built from, starting with the app's context. */
public final class ClientBuilder {
    public final Context context;
    public StartupListenerProvider startupListener;
    public ContextSource contextSource;
    public CounterBackend counterBackend;
    public ConfigProvider configProvider;
    public ContactLoaderHolder contactLoader;

    public ClientBuilder(Context context) {
        this.context = context;
    }
}
