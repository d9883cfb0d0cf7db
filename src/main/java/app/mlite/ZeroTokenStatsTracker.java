package app.mlite;

/** Keeps the zero token counters that analytics swaps out and reports. */
public abstract class ZeroTokenStatsTracker {
    /** Gives the ttl of the current token, in seconds. */
    public interface TtlSource {
        long getTtl();
    }

    public TokenStats currentStats = new TokenStats();
    public TtlSource ttlSource;
}
