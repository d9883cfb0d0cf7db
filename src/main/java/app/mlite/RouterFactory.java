package app.mlite;

/** Makes the resolver that the app's intent router uses. */
public final class RouterFactory {
    public ResolverImpl createResolver() {
        return new ResolverImpl();
    }
}
