package app.mlite;

/** Supplies the assembler that turns the session's report files into reports. Made once, by LazyValue. */
public final class ReportAssemblerFactory extends LazyValue {
    public final LacrimaConfig config;

    public ReportAssemblerFactory(LacrimaConfig config) {
        this.config = config;
    }
}
