package app.mlite;

import android.view.View;

import com.facebook.mig.lite.bottomsheet.menu.MigBottomSheetMenu;

/** Mutes the author of the story on show (as the long-press menu's mute does) and closes the menu. */
public final class MuteMenuItemClickListener implements View.OnClickListener {
    public final MigBottomSheetMenu menu;
    public final StoryViewerHost storyViewerHost;
    public final MediaItem mediaItem;

    public MuteMenuItemClickListener(MigBottomSheetMenu menu, StoryViewerHost storyViewerHost, MediaItem mediaItem) {
        this.menu = menu;
        this.storyViewerHost = storyViewerHost;
        this.mediaItem = mediaItem;
    }

    @Override
    public void onClick(View view) {
        StoryRequests.sendPresenceRequest(mediaItem.getUserId());
        menu.dismissAllowingStateLoss();
        storyViewerHost.advance("mute");
    }
}
