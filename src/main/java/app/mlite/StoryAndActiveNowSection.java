/*
 * Builds the inbox section for stories and active-now. It holds the item adapter, an optional
 * visibility controller gated by an experiment flag, and the concatenated adapter that combines
 * them. A visibility listener is registered globally at construction and removed in onDestroy.
 */
package app.mlite;

import android.content.Context;

public final class StoryAndActiveNowSection extends InboxSection {
    public ConcatenatedStoriesAdapter adapter;
    public final StoryAndActiveNowItem storyItem;
    public final StoryAndActiveNowVisibilityListener visibilityListener;
    public StoryVisibilityController controller;

    public StoryAndActiveNowSection(InboxUnitContext host, InboxUnitCallbacks graphEmitter, SharedStore dataSource) {
        super(host, graphEmitter);
        // The local stays null when the flag is off, which makes storyRow null and leaves the card
        // adapter out of the concatenation.
        StoryVisibilityController controller = null;
        this.visibilityListener = new StoryAndActiveNowVisibilityListener(this);
        Context context = super.sectionHost.context;
        this.storyItem = new StoryAndActiveNowItem(context, dataSource);
        if (ExperimentConfig.get().getBoolean(1, (short) -32492, false)) {
            controller  = new StoryVisibilityController();
            this.controller = controller;
        }
        ListAdapterBase listAdapterBase = (ListAdapterBase)this.storyItem;
        // When the controller exists, its story row becomes the card adapter placed after the
        // story items.
        StoryRow storyRow = controller != null ? controller.storyRow: null;
        adapter = new ConcatenatedStoriesAdapter(listAdapterBase, context, storyRow);
        VisibilityListeners.registered.add(this.visibilityListener);
    }

    @Override
    public ListAdapterBase getAdapter() {
        return adapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StoryAndActiveNowVisibilityListener storyAndActiveNowVisibilityListener = this.visibilityListener;
        // Removes the same instance that was registered, so the global list stops calling refresh
        // on this section.
        VisibilityListeners.registered.remove(storyAndActiveNowVisibilityListener);
    }
}
