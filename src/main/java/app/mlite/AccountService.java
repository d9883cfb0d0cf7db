package app.mlite;

/**
 * The signed-in session together with the graph session that its requests (logins, tokens) go
 * through. The one instance is AccountServiceProvider.accountService.
 */
public abstract class AccountService extends UserSession {
    public final SessionProvider<LoginSession> loginSession = new SessionProvider<>(LoginSession.instance);

    AccountService() {
    }

    public static GraphSession getGraphSession(AccountService service) {
        return service.loginSession.get();
    }
}
