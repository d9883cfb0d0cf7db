package app.mlite;

/**
 * Index of the parameters that do not depend on the session (device level).
 */
public final class SessionlessIndex extends ExperimentIndex {
    public SessionlessIndex(int count) {
        super(count);
    }
}
