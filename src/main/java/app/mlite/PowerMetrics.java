package app.mlite;

/**
 * The power metrics of the running process: the work that costs power, such as the messages
 * sent. Read and changed under this object's lock.
 */
public final class PowerMetrics {
    public static final PowerMetrics instance = new PowerMetrics();

    public final PowerState state = new PowerState();
    /** Set while the power stats reporter collects these metrics. */
    public boolean enabled;

    private PowerMetrics() {
    }
}
