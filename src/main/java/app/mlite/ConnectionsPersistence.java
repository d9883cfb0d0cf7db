package app.mlite;

/** Whether the MQTT client keeps a hash of its last accepted credentials to send in their place. */
public final class ConnectionsPersistence {
    public boolean mEnabled;
}
