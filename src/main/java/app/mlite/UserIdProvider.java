package app.mlite;

/** Supplies the signed-in user's id for error reports, "0" when nobody is signed in (read once). The value is made by LazyValue. */
public final class UserIdProvider extends LazyValue {
    public final ErrorReportingState state;

    public UserIdProvider(ErrorReportingState state) {
        this.state = state;
    }
}
