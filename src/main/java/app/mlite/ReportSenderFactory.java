package app.mlite;

/** Supplies the report sender. Made once, by LazyValue. */
public final class ReportSenderFactory extends LazyValue {
    public final LacrimaConfig config;

    public ReportSenderFactory(LacrimaConfig config) {
        this.config = config;
    }
}
