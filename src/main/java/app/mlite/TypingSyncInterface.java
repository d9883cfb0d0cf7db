package app.mlite;

/**
 * The typing-status sync plugin as the typing manager uses it: its delegate says whether the
 * MQTT typing-status implementation takes part and traces each call.
 */
public abstract class TypingSyncInterface {
    public final SyncDelegate delegate = new SyncDelegate(new ExperienceTracer());
}
