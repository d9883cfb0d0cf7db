/*
 * Handles a tap on the block-messages row by logging the click, then passing the row's fixed flag
 * to the presenter's actions.
 */
package app.mlite;

import android.content.Context;
import android.view.View;

/** The "block messages" row: blocks (or unblocks) only the person's messages and calls. */
public final class BlockOnFacebookClick implements View.OnClickListener {
    public final Context context;
    public final SettingsNavigator navigator;
    /**
     * True on a block row and false on an unblock row; onClick passes it on unchanged.
     */
    public final boolean block;
    public final BlockPresenterActions actions;

    public BlockOnFacebookClick(Context context, SettingsNavigator navigator, boolean block, BlockPresenterActions actions) {
        this.context = context;
        this.navigator = navigator;
        this.block = block;
        this.actions = actions;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.logClick(view);
        actions.setMessagesBlocked(block);
    }
}
