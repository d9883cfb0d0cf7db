/*
 * Click handler that logs each tap and then calls BlockPresenterActions.setBlocked: unblocking
 * goes straight through, and blocking waits for the dialog's positive button.
 */
package app.mlite;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The "block everywhere" row: blocking asks first ("Block NAME?"), unblocking happens at once.
 */
public final class BlockOnMessengerClick implements View.OnClickListener {
    public final Context context;
    public final boolean block;
    public final BlockPresenterActions actions;
    public final String name;

    public BlockOnMessengerClick(Context context, boolean block, BlockPresenterActions actions, String name) {
        this.context = context;
        this.block = block;
        this.actions = actions;
        this.name = name;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.logClick(view);
        // The choice is fixed at construction.
        if (!block) {
            actions.setBlocked(false);
            return;
        }
        // The title formats the name into a string resource; cancel has no listener, so dismissing
        // leaves the block state unchanged.
        new AlertDialog.Builder(context)
                .setTitle(context.getString(2131820661, name))
                .setPositiveButton(2131820781, (dialog, which) -> actions.setBlocked(true))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
