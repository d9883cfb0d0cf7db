package app.mlite;

/**
 * The index of experiment parameters of one kind: how many there are.
 */
public abstract class ExperimentIndex {
    public final int count;

    protected ExperimentIndex(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
