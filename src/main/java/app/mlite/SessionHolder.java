/*
 * Holds one session provider, set once at construction.
 */
package app.mlite;

public final class SessionHolder {
    public final SessionProvider session;

    public SessionHolder(SessionProvider sessionProvider) {
        this.session = sessionProvider;
    }
}
