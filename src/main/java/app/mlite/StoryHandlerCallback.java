package app.mlite;

import com.facebook.msys.mca.MailboxCallback;

/** Hands the result of the story tray's load to the story handler. */
public final class StoryHandlerCallback implements MailboxCallback {
    public final StoryHandler storyHandler;

    public StoryHandlerCallback(StoryHandler storyHandler) {
        this.storyHandler = storyHandler;
    }

    @Override
    public void onCompletion(Object result) {
        storyHandler.onStoriesLoaded(result);
    }
}
