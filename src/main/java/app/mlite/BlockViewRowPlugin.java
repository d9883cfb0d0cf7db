package app.mlite;

/**
 * The plugin of mlite.block.blockviewrow.BlockViewRowInterfaceSpec as ExperienceRegistry builds
 * it: the implementation id and the arguments that the registry passes.
 */
public final class BlockViewRowPlugin {
    public final String id;
    public final BlockRowHost blockRowHost;
    public final SettingsNavigator settingsNavigator;

    public BlockViewRowPlugin(String id, BlockRowHost blockRowHost, SettingsNavigator settingsNavigator) {
        this.id = id;
        this.blockRowHost = blockRowHost;
        this.settingsNavigator = settingsNavigator;
    }
}
