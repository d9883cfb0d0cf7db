package app.mlite;

/**
 * The plugin of mlite.block.blockviewrow.BlockViewRowInterfaceSpec as ExperienceRegistry builds
 * it: the rows of one person's block screen.
 */
public final class BlockViewRowPlugin extends BlockViewRowInterface {
    public final String id;

    public BlockViewRowPlugin(String id, BlockCursor cursor, SettingsNavigator settingsNavigator) {
        super(new BlockViewRowImpl(id, cursor, settingsNavigator));
        this.id = id;
    }
}
