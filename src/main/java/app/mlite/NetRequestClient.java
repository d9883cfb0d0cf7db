package app.mlite;

/** Sends API requests through the process's network instance, with the signed-in user's token. */
public final class NetRequestClient {
    public final CrudoNetInstance netInstance;
    public final AuthTokenProvider authTokenProvider;

    public NetRequestClient(NetRequestClientBuilder builder) {
        this.netInstance = builder.netInstance;
        this.authTokenProvider = builder.authTokenProvider;
    }
}
