package app.mlite;

/** The latest storage measurement of the app's data directory (-1 until one ran). */
public final class BigFootForegroundState {
    private static final BigFootForegroundState instance = new BigFootForegroundState();

    public long dataDirBytes = -1L;
    public long measuredAtMs = -1L;

    private BigFootForegroundState() {
    }

    public static BigFootForegroundState getInstance() {
        return instance;
    }
}
