package app.mlite;

/** Supplies the device id that error reports and their session folders are keyed by. */
public final class SessionDirProvider implements StartupListenerProvider {
    public final ErrorReportingState state;

    public SessionDirProvider(ErrorReportingState state) {
        this.state = state;
    }

    @Override
    public Object get() {
        return DeviceIdProvider.getDeviceId();
    }
}
