package app.mlite;

/**
 * Index of the parameters that are fixed per user session.
 */
public final class SessionedIndex extends ExperimentIndex {
    public SessionedIndex(int count) {
        super(count);
    }
}
