package app.mlite;

import android.view.View;

/** The zero-rating NUX page's button: logs the continue click and goes on to the next page. */
public final class ZeroNuxClickListener implements View.OnClickListener {
    public final ZeroNuxStep step;

    public ZeroNuxClickListener(ZeroNuxStep step) {
        this.step = step;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.log(view);
        NuxActionLogger host = step.host;
        // Detached pages have no host; the click then does nothing.
        if (host != null) {
            host.logAction(NuxAction.CONTINUE_CLICKED);
            host.pager.advance();
        }
    }
}
