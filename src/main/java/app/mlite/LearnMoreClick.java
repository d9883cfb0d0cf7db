/*
 * Handles a tap on the block screen's learn-more row by logging the click, then asking the block
 * presenter's actions to show that content.
 */
package app.mlite;

import android.content.Context;
import android.view.View;

/** The block screen's "learn more" row. */
public final class LearnMoreClick implements View.OnClickListener {
    public final Context context;
    public final BlockPresenterActions actions;

    public LearnMoreClick(Context context, BlockPresenterActions actions) {
        this.context = context;
        this.actions = actions;
    }

    @Override
    public void onClick(View view) {
        // Logged first, so the tap is recorded before the action runs.
        ClickLogger.logClick(view);
        actions.showLearnMore();
    }
}
