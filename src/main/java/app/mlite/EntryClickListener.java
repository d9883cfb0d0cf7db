/*
 * Click handler for an inline entry button: it logs the click, then dispatches the bound entry's
 * type through ComposerBar.
 */
package app.mlite;

import android.view.View;

public final class EntryClickListener implements View.OnClickListener {
    public final ComposerBar bar;
    public final ComposerEntry entry;

    public EntryClickListener(ComposerBar bar, ComposerEntry entry) {
        this.bar = bar;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.logClick(view);
        ComposerBar.dispatchEntryAction(this.bar, this.entry.type);
    }
}
