package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * Opens what a tapped inbox row stands for: the person's stories in the story viewer (pushed on
 * the row's fragment controller), or else the conversation screen.
 */
public final class ThreadOpener {
    public static final String STORY_VIEWER_FRAGMENT = "com.ralteria.mlite.story.viewer.StoryViewerFragment";
    /** The thread screen's entry point for a conversation opened from the inbox. */
    public static final int ENTRY_POINT_INBOX = 1;

    public final Context context;
    public final ThreadKey threadKey;
    public final String threadName;
    public final boolean story;
    public final String source;
    public final FragmentController controller;
    public final SharedStore sharedStore;

    private ThreadOpener(Context context, ThreadKey threadKey, String threadName, boolean story, String source,
            FragmentController controller, SharedStore sharedStore) {
        this.context = context;
        this.threadKey = threadKey;
        this.threadName = threadName;
        this.story = story;
        this.source = source;
        this.controller = controller;
        this.sharedStore = sharedStore;
    }

    public static ThreadOpener create(Context context, ThreadKey threadKey, String threadName, boolean story,
            String source, FragmentController controller, SharedStore sharedStore) {
        return new ThreadOpener(context, threadKey, threadName, story, source, controller, sharedStore);
    }

    /** Opens the row's target; returns what was opened (the story viewer fragment or the intent). */
    public Object open() {
        if (story && controller != null) {
            Fragment fragment = controller.fragmentManager.getFragmentFactory()
                    .instantiate(context.getClassLoader(), STORY_VIEWER_FRAGMENT);
            Bundle args = new Bundle();
            args.putString("extra_entry_point", source);
            args.putLong("extra_contact_id", threadKey.getNumericId());
            fragment.setArguments(args);
            controller.push(fragment, StringUtils.concat("StoryViewerFragment", source));
            return fragment;
        }
        Intent intent = IntentFactory.create(threadKey, threadName, null, false, true, ENTRY_POINT_INBOX);
        ActivityLauncher.dispatchIntent(intent, context);
        return intent;
    }
}
