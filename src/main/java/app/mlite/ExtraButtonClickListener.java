/*
 * Click handler for the composer's extra button: it logs the click, then dispatches the type of
 * the secondary entry it was built with.
 */
package app.mlite;

import android.view.View;

public final class ExtraButtonClickListener implements View.OnClickListener {
    public final ComposerBar bar;
    public final ComposerEntry entry;

    public ExtraButtonClickListener(ComposerBar bar, ComposerEntry entry) {
        this.bar = bar;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.logClick(view);
        ComposerBar.dispatchEntryAction(this.bar, this.entry.type);
    }
}
