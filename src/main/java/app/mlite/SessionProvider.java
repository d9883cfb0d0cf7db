package app.mlite;

/**
 * Hands out a session object on demand (the login session of the account service, for one).
 */
public final class SessionProvider<T> {
    private final T session;

    public SessionProvider(T session) {
        this.session = session;
    }

    public T get() {
        return session;
    }
}
