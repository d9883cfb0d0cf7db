/*
 * Back-button handler that logs the tap and hands closing to the presenter's actions; it keeps no
 * state beyond the presenter.
 */
package app.mlite;

import android.view.View;

/** The block screen's back button: closes the screen. */
public final class BlockPresenterListener implements View.OnClickListener {
    public final BlockPresenter presenter;

    public BlockPresenterListener(BlockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.logClick(view);
        presenter.actions.close();
    }
}
