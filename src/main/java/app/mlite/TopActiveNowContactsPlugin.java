package app.mlite;

/**
 * The plugin of mlite.ranking.topactivenowcontacts.TopActiveNowContactsInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 * Built around a plugin that the registry made, impl is that plugin (with its provider).
 */
public final class TopActiveNowContactsPlugin extends RankingPluginWrapper {
    public final RankingPluginWrapper impl;

    public TopActiveNowContactsPlugin(String id) {
        super(id);
        this.impl = this;
    }

    public TopActiveNowContactsPlugin(RankingPluginWrapper plugin) {
        super(plugin.id);
        this.impl = plugin;
    }
}
