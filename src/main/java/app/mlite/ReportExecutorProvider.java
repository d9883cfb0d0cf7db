package app.mlite;

/** Supplies the executor that reports are written and sent on. Made once, by LazyValue. */
public final class ReportExecutorProvider extends LazyValue {
    public final LacrimaConfig config;

    public ReportExecutorProvider(LacrimaConfig config) {
        this.config = config;
    }
}
