package app.mlite;

/** Told when the stored gatekeeper values have changed. */
public interface GatekeeperListener {
    void onGatekeepersChanged(GatekeeperStore store);
}
