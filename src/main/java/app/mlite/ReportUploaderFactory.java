package app.mlite;

/** Supplies the uploader that posts reports to the Lacrima endpoint. Made once, by LazyValue. */
public final class ReportUploaderFactory extends LazyValue {
    public final LacrimaConfig config;

    public ReportUploaderFactory(LacrimaConfig config) {
        this.config = config;
    }
}
