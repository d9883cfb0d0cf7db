package app.mlite;

/** Supplies the signed-in user's id for error reports, "0" when nobody is signed in. */
public final class UserIdProvider implements StartupListenerProvider {
    public final ErrorReportingState state;

    public UserIdProvider(ErrorReportingState state) {
        this.state = state;
    }

    @Override
    public Object get() {
        String userId = CurrentUserSession.getUserId();
        return userId != null ? userId : "0";
    }
}
