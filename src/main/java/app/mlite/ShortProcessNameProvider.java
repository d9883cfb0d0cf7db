package app.mlite;

/** Supplies the short process name: the text after the first ':' ("remote" of "com.ralteria.mlite:remote"), "" for the main process. The value is made by LazyValue. */
public final class ShortProcessNameProvider extends LazyValue {
    public final ErrorReportingState state;

    public ShortProcessNameProvider(ErrorReportingState state) {
        this.state = state;
    }
}
