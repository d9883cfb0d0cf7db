package app.mlite;

/** Supplies the report settings. Made once, by LazyValue. */
public final class ReportSettingsFactory extends LazyValue {
    public final LacrimaConfig config;

    public ReportSettingsFactory(LacrimaConfig config) {
        this.config = config;
    }
}
