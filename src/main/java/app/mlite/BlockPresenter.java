package app.mlite;

import android.content.Context;

/**
 * The block screen of one person: its title bar (dialogHolder), its row list (adapter) and what
 * its rows do (actions). callback refreshes the screen that opened it when the person is gone.
 */
public final class BlockPresenter {
    public final Context context;
    public final String threadKey;
    public final ConfigHolder dialogHolder;
    public final SettingsNavigator viewer;
    public final BlockPresenterActions actions;
    public final BlockRowAdapter adapter = new BlockRowAdapter();
    public ThreadSettingsRefreshCallback callback;

    public BlockPresenter(Context context, String threadKey, ConfigHolder dialogHolder, SettingsNavigator viewer,
            BlockPresenterActions actions) {
        this.context = context;
        this.threadKey = threadKey;
        this.dialogHolder = dialogHolder;
        this.viewer = viewer;
        this.actions = actions;
    }
}
