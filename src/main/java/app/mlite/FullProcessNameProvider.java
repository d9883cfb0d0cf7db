package app.mlite;

/** Supplies the full name of the current process, "unknown" when it cannot be read. The value is made by LazyValue. */
public final class FullProcessNameProvider extends LazyValue {
    public final ErrorReportingState state;

    public FullProcessNameProvider(ErrorReportingState state) {
        this.state = state;
    }
}
