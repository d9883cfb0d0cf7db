package app.mlite;

/** Collects what a NetRequestClient is made of. */
public final class NetRequestClientBuilder {
    public final CrudoNetInstance netInstance;
    public AuthTokenProvider authTokenProvider;

    public NetRequestClientBuilder(CrudoNetInstance netInstance) {
        this.netInstance = netInstance;
    }
}
