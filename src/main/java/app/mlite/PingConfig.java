package app.mlite;

/** A carrier signal ping: its key, URL and cooldown. */
public final class PingConfig {
    public String key;
    public String url;
    public long cooldown;
}
