/*
 * Click handler that logs the click and pops the owner's navigator to the StoryArchiveFragment
 * entry; ArchiveTitleBarConfigurator attaches it to the title bar's up arrow.
 */
package app.mlite;

import android.view.View;

public final class OpenArchiveClickListener implements View.OnClickListener {
    public final ArchiveTitleBarConfigurator owner;

    public OpenArchiveClickListener(ArchiveTitleBarConfigurator owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.logClick(view);
        // Closes the archive (the StoryArchiveFragment entry).
        owner.navigator.popTo("StoryArchiveFragment", false);
    }
}
