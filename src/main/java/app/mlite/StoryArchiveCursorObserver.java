/*
 * Cursor callback for the story archive screen that reads the archive flag from column 2 of the
 * first row and swaps views. With the flag off, the prompt becomes visible and the archive is
 * gone. With it on, the shared archive's empty state is turned off and the archive list is shown.
 * An empty cursor changes nothing.
 */
package app.mlite;

import com.ralteria.mlite.story.archive.StoryArchiveFragment;

public final class StoryArchiveCursorObserver implements CursorCallback {
    public final StoryArchiveFragment fragment;

    public StoryArchiveCursorObserver(StoryArchiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCursorLoaded(Object result) {
        CursorRow row = (CursorRow) result;
        StoryArchiveFragment fragment = this.fragment;
        if (row.moveToFirst()) {
            row.prepare();
            if (!row.cursor.getBoolean(row.getPosition(), 2)) {
                fragment.promptView.setVisibility(0);
                fragment.archiveView.setVisibility(8);
                return;
            }
            Initializer.get().archive.setShowEmpty(false);
            fragment.promptView.setVisibility(8);
            fragment.archiveView.setVisibility(0);
        }
    }

    @Override
    public final void onCursorReset() {
    }
}
