package app.mlite;

/**
 * The parts of the experiment store, gathered by ExperimentConfig before it is built.
 */
public final class ExperimentBuilder {
    public ExperimentNamer hashFunction;
    public ExperimentFormatter nameBuilder;
    public ExperimentLogger errorHandler;
    public ExperimentRegistryImpl registry;
    public ThreadLogTag sessionedTag;
    public ThreadLogTag sessionlessTag;
    public ExperimentIndex sessionedIndex;
    public ExperimentIndex sessionlessIndex;
    public Boolean secondary;
    public Boolean enabled;
    public ExperimentListener exposureListener;
    public ExperimentTracker exposureTracker;
}
