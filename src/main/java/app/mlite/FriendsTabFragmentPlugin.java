package app.mlite;

/**
 * The plugin of mlite.coreui.tabfragment.FriendsTabFragmentInterfaceSpec as ExperienceRegistry
 * builds it: the implementation id and the arguments that the registry passes.
 */
public final class FriendsTabFragmentPlugin {
    public final String id;

    public FriendsTabFragmentPlugin(String id) {
        this.id = id;
    }
}
