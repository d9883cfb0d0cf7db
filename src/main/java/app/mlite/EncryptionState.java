package app.mlite;

/** The password encryption plugin's state: the implementation chosen, and its trace. */
public final class EncryptionState {
    public Object implementation;
    public final TraceSection trace = new TraceSection();
}
