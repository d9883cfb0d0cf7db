/*
 * Reports whether the story viewer is showing by reading the fragment's showing field at call
 * time, so the answer follows any later change to that field.
 */
package app.mlite;

import com.ralteria.mlite.story.viewer.StoryViewerFragment;

public final class StoryViewerVisibility implements VisibilityChecker {
    public final StoryViewerFragment fragment;

    public StoryViewerVisibility(StoryViewerFragment storyViewerFragment) {
        this.fragment = storyViewerFragment;
    }

    @Override
    public final boolean isFragmentShowing() {
        return this.fragment.showing;
    }
}
