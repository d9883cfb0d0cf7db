package app.mlite;

/** Supplies the device id that error reports and their session folders are keyed by. The value is made by LazyValue. */
public final class SessionDirProvider extends LazyValue {
    public final ErrorReportingState state;

    public SessionDirProvider(ErrorReportingState state) {
        this.state = state;
    }
}
