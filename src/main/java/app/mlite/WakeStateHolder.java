package app.mlite;

/** The process's wake-up records. */
public final class WakeStateHolder {
    public static final WakeState state = new WakeState();

    private WakeStateHolder() {
    }
}
