package app.mlite;

import android.view.View;

/** The block screen's title bar button: blocks the other person of the conversation. */
public final class BlockPresenterAction implements View.OnClickListener {
    public final BlockPresenter presenter;
    public final String threadKey;

    public BlockPresenterAction(BlockPresenter presenter, String threadKey) {
        this.presenter = presenter;
        this.threadKey = threadKey;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.logClick(view);
        presenter.actions.blockThread(threadKey);
    }
}
