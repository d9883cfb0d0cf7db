/*
 * Turns clicks on the composer's send, chevron and plus buttons into an action code and passes it
 * to ComposerBar.dispatchEntryAction.
 */
package app.mlite;

import android.net.Uri;
import android.view.View;

public final class ComposerActionClickListener implements View.OnClickListener {
    public final ComposerBar bar;

    public ComposerActionClickListener(ComposerBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.logClick(view);
        ComposerBar composerBar = this.bar;
        int id = view.getId();
        int i;
        // Send gives 5 when the bar has text; otherwise it gives 9 if a pending URI is set, or 4
        // if not. For example, empty text with an attachment waiting gives 9.
        if (id == R.id.composer_send_button) {
            if (composerBar.hasText) {
                i = 5;
            } else {
                Uri uri = composerBar.pendingUri;
                i = 4;
                if (uri != null) {
                    i = 9;
                }
            }
        } else if (id == R.id.composer_chevron_button) {
            i = 6;
        } else {
            // Any view id other than send, chevron or plus gives 0.
            i = 0;
            if (id == R.id.composer_plus_button) {
                i = 8;
            }
        }
        ComposerBar.dispatchEntryAction(composerBar, i);
    }
}
