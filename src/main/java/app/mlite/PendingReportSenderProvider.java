package app.mlite;

/** Supplies the sender of pending reports. Made once, on first use. */
public final class PendingReportSenderProvider implements StartupListenerProvider {
    public final LacrimaConfig config;
    private PendingReportSender value;

    public PendingReportSenderProvider(LacrimaConfig config) {
        this.config = config;
    }

    @Override
    public synchronized Object get() {
        if (value == null) {
            value = new PendingReportSender(config);
        }
        return value;
    }
}
