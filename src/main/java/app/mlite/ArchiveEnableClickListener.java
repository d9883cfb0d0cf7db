/*
 * Click handler that logs the click and then turns the shared archive setting on through the
 * Initializer singleton; onClick never reads the held fragment.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.story.archive.StoryArchiveFragment;

public final class ArchiveEnableClickListener implements View.OnClickListener {
    public final StoryArchiveFragment fragment;

    public ArchiveEnableClickListener(StoryArchiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.logClick(view);
        Initializer.get().archive.setEnabled(true);
    }
}
