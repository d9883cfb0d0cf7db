package app.mlite;

/** The process's one registry of sends in flight. */
public final class SendStateRegistryHolder {
    public static final SendStateRegistry INSTANCE = new SendStateRegistry();

    private SendStateRegistryHolder() {
    }
}
