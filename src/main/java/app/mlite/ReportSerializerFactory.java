package app.mlite;

/** Supplies the serializer that keeps reports waiting to be sent. Made once, by LazyValue. */
public final class ReportSerializerFactory extends LazyValue {
    public final LacrimaConfig config;

    public ReportSerializerFactory(LacrimaConfig config) {
        this.config = config;
    }
}
