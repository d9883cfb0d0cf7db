/*
 * Gathers the viewer's navigation and page state from a root view. It finds the fragment
 * controller for that view and builds a PageViewState from the pager and page indicator views.
 */
package app.mlite;

import android.view.View;

/**
 * View holder for story view.
 * <p>
 * Tracks navigation and the active viewer presentation.
 */
public final class StoryViewHolder {
    public FragmentController navigator;
    public String entryPoint;
    public final StoryViewerHolder gestureHelper;
    public PageViewState pageViewState;
    public StoryViewerController controller;

    public StoryViewHolder(View root, StoryViewerController controller, String entryPoint) {
        // The helper receives this before navigator, controller and pageViewState are assigned, so
        // any of those fields it reads during construction is still null.
        this.gestureHelper = new StoryViewerHolder(this);
        this.navigator = FragmentManagerFinder.forView(root);
        this.controller = controller;
        View viewPager = root.findViewById(R.id.story_viewer_view_pager);
        View pageIndicator = root.findViewById(R.id.story_page_indicator);
        this.pageViewState = new PageViewState(viewPager, pageIndicator, CollectorIds.defaultId);
        this.entryPoint = entryPoint;
    }
}
