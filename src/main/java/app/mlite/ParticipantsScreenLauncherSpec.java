package app.mlite;

/**
 * Plugin spec that launches the thread participants screen; its state holds the implementation
 * choice and the trace.
 */
public final class ParticipantsScreenLauncherSpec {
    public final SpecState state = new SpecState();
}
