package app.mlite;

/**
 * The plugin of mlite.ranking.topactivenowcontacts.TopActiveNowContactsInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class TopActiveNowContactsPlugin {
    public final String id;

    public TopActiveNowContactsPlugin(String id) {
        this.id = id;
    }
}
