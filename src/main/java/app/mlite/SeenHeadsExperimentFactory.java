package app.mlite;

/**
 * Factory for the experiment variant of seen heads: the heads are read from the precomputed
 * participant rows of the message.
 */
public final class SeenHeadsExperimentFactory implements SeenHeadsComponentFactory {
    @Override
    public SeenHeadsSource createSource() {
        return new InboxSeenHeadsSource();
    }

    @Override
    public DaoSource createPrecomputed(String threadKey, Long messageRowId) {
        return new SeenHeadsQuery(messageRowId);
    }

    @Override
    public SeenHeadsBinder createBinder() {
        return new InboxSeenHeadsBinder();
    }
}
