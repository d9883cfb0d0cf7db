package app.mlite;

/** After how many items a partial load result is posted. */
public final class LoadBatchConfig {
    public final int batchSize;

    public LoadBatchConfig(int batchSize) {
        this.batchSize = batchSize;
    }
}
