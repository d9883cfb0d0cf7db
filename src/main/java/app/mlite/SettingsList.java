package app.mlite;

/**
 * The "me" settings list as its row sources see it: a source that changed sets needsRefresh and
 * calls refresh, which has the host rebuild the rows.
 */
public final class SettingsList {
    public boolean needsRefresh;
    public Runnable onRefresh;

    public static void refresh(SettingsList list) {
        if (list.needsRefresh) {
            list.needsRefresh = false;
            if (list.onRefresh != null) {
                list.onRefresh.run();
            }
        }
    }
}
