package app.mlite;

import android.content.Context;

/** The client that ClientProvider builds once per process from a ClientBuilder. */
public final class Client {
    public final Context context;
    public final StartupListenerProvider startupListener;
    public final ContextSource contextSource;
    public final CounterBackend counterBackend;
    public final ConfigProvider configProvider;
    public final ContactLoaderHolder contactLoader;

    public Client(ClientBuilder builder) {
        this.context = builder.context;
        this.startupListener = builder.startupListener;
        this.contextSource = builder.contextSource;
        this.counterBackend = builder.counterBackend;
        this.configProvider = builder.configProvider;
        this.contactLoader = builder.contactLoader;
    }
}
