package app.mlite;

import android.content.Context;
import android.view.View;

import com.facebook.mig.lite.bottomsheet.menu.MigBottomSheetMenu;

/**
 * Deletes the user's own story on show (its row, whose story id the item keeps as its created
 * time), takes it off the viewer and closes the menu.
 */
public final class DeleteMenuItemClickListener implements View.OnClickListener {
    public final Context context;
    public final String storyTag;
    public final StoryViewerHost storyViewerHost;
    public final MediaItem mediaItem;
    public final MigBottomSheetMenu menu;

    public DeleteMenuItemClickListener(Context context, String storyTag, StoryViewerHost storyViewerHost, MediaItem mediaItem, MigBottomSheetMenu menu) {
        this.context = context;
        this.storyTag = storyTag;
        this.storyViewerHost = storyViewerHost;
        this.mediaItem = mediaItem;
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.dismissAllowingStateLoss();
        DatabaseTransaction transaction = DatabaseProvider.beginTransaction(DatabaseProvider.instance);
        try {
            transaction.getDatabase().delete("stories", "story_id = ?", new String[] {Long.toString(mediaItem.timeCreated)});
            transaction.tableChanged("stories");
            transaction.setSuccessful();
        } finally {
            transaction.end();
        }
        StoryViewerHost.removeCurrentStory(storyViewerHost);
    }
}
