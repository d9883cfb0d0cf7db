package app.mlite;

/** Supplies the maker of report ids. Made once, by LazyValue. */
public final class ReportIdFactory extends LazyValue {
    public final LacrimaConfig config;

    public ReportIdFactory(LacrimaConfig config) {
        this.config = config;
    }
}
