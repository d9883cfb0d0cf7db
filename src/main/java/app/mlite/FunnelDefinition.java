package app.mlite;

/** A funnel: a named sequence of user steps, closed when it ends or after timeout seconds without a step. */
public abstract class FunnelDefinition {
    public final String name;
    public int timeout = 300;
    public boolean enabled = true;
    /** Whether each step restarts the timeout (the default); when false it runs from the start of the funnel. */
    public boolean keepAlive = true;

    protected FunnelDefinition(String name) {
        this.name = name;
    }
}
