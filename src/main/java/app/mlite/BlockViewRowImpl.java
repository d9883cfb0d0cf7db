package app.mlite;

/**
 * The block screen's row plugin parts for one person: block everywhere and block messages; the app
 * has no help page, so learn more is not offered.
 */
public final class BlockViewRowImpl {
    public final String id;
    public final BlockCursor cursor;
    public final SettingsNavigator navigator;
    public final TraceSection tracer = new TraceSection();

    public BlockViewRowImpl(String id, BlockCursor cursor, SettingsNavigator navigator) {
        this.id = id;
        this.cursor = cursor;
        this.navigator = navigator;
    }

    public static boolean hasBlockOnMessenger(BlockViewRowImpl impl) {
        return true;
    }

    public static boolean hasBlockOnFacebook(BlockViewRowImpl impl) {
        return true;
    }

    public static boolean hasLearnMore(BlockViewRowImpl impl) {
        return false;
    }

    public static int getRowCount(BlockViewRowImpl impl) {
        return (hasBlockOnMessenger(impl) ? 1 : 0) + (hasBlockOnFacebook(impl) ? 1 : 0) + (hasLearnMore(impl) ? 1 : 0);
    }
}
