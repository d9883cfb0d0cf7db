/*
 * Logs analytics step 0, then pushes a new StoryViewerFragment whose arguments carry the entry
 * point and contact id, tagged StoryViewerFragment plus the source.
 */
package app.mlite;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralteria.mlite.story.viewer.StoryViewerFragment;

/**
 * Pushes the story viewer fragment onto the stack.
 */
public final class StoryViewerLauncher {
    public static void openStoryViewer(long contactId, String source, FragmentController navigator) {
        StoryAnalytics.logStep(0);
        Fragment fragment = new StoryViewerFragment();
        Bundle args = new Bundle();
        args.putString("extra_entry_point", source);
        args.putLong("extra_contact_id", contactId);
        fragment.setArguments(args);
        // For source "inbox" the tag is StoryViewerFragmentinbox, with no separator.
        String tag = StringUtils.concat("StoryViewerFragment", source);
        navigator.push(fragment, tag);
    }
}
