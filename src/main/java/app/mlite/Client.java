package app.mlite;

import android.content.Context;

import java.util.UUID;

/** The client that ClientProvider builds once per process from a ClientBuilder. */
public final class Client {
    public final Context context;
    public final StartupListenerProvider startupListener;
    public final ContextSource contextSource;
    public final CounterBackend counterBackend;
    public final ConfigProvider configProvider;
    public final ContactLoaderHolder contactLoader;
    /** Logs the client's user events (e.g. "user_setting"). */
    public final ClientEventLogger eventLogger = new ClientEventLogger();
    /** Key of this client's analytics session: one per process. */
    public final String sessionKey = UUID.randomUUID().toString();

    public Client(ClientBuilder builder) {
        this.context = builder.context;
        this.startupListener = builder.startupListener;
        this.contextSource = builder.contextSource;
        this.counterBackend = builder.counterBackend;
        this.configProvider = builder.configProvider;
        this.contactLoader = builder.contactLoader;
    }
}
