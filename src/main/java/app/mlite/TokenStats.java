package app.mlite;

/** Zero token counters gathered between two analytics reports. */
public final class TokenStats {
    public long fetches;
    public long changes;
    public long responses;
    public long disables;
    public long ttl;
}
