package app.mlite;

/** A ranking plugin as the plugin registry builds it: its implementation id and its provider. */
public class RankingPluginWrapper {
    public final String id;
    public final RankingProvider provider = new RankingProvider();

    public RankingPluginWrapper(String id) {
        this.id = id;
    }
}
