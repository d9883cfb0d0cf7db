/*
 * Receives a query result and passes it to StoryViewerHost.showStories with a new ThreadRowMapper
 * and a Uri label built from the author id's decimal text; the last argument is null.
 */
package app.mlite;

import android.net.Uri;

/**
 * Shows loaded stories labelled with the given id.
 */
public final class StoryAuthorLoader implements CursorCallback {
    public final long authorId;
    public final StoryViewerHost agent;

    public StoryAuthorLoader(StoryViewerHost agent, long authorId) {
        this.agent = agent;
        this.authorId = authorId;
    }

    @Override
    public final void onResult(Object result) {
        CursorRow row = (CursorRow) result;
        StoryViewerHost appAgent = agent;
        long authorId = this.authorId;
        // For authorId 42 the label is made from the string "42".
        Uri label = DateLabelFormatter2.toUri(String.valueOf(authorId));
        StoryViewerHost.showStories(appAgent, row, new ThreadRowMapper(), label, null);
    }

    @Override
    public final void onComplete() {
    }
}
