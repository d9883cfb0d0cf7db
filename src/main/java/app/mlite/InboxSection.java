package app.mlite;

/**
 * An inbox unit made of one section of rows; refresh redraws them. The stories-and-active-now
 * section's rows (the people with stories, then those active now) load while the list lives and
 * again when stories or contacts change.
 */
public abstract class InboxSection extends InboxUnit {
    /** The most people of each kind that the stories row shows. */
    public static final int STORY_ROW_LIMIT = 30;

    public final InboxUnitContext sectionHost;
    public final InboxUnitCallbacks callbacks;
    /** The watch of the section's tables, between onCreate and onDestroy. */
    public RowSubscription subscription;

    public InboxSection(InboxUnitContext sectionHost, InboxUnitCallbacks callbacks) {
        this.sectionHost = sectionHost;
        this.callbacks = callbacks;
    }

    public void refresh() {
        ListAdapterBase adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate() {
        if (!(this instanceof StoryAndActiveNowSection)) {
            return;
        }
        StoryAndActiveNowItem storyItem = ((StoryAndActiveNowSection) this).storyItem;
        AsyncListController controller = sectionHost.composerCallbacks.createController(
                new StoriesAndActiveNowQuery(true, true, STORY_ROW_LIMIT, STORY_ROW_LIMIT));
        controller.optional = true;
        controller.callbacks.add(storyItem);
        TableChangeNotifier.Observer observer = tables -> controller.load();
        TableChangeNotifier.INSTANCE.register(new Object[] {"stories", "contact"}, observer);
        this.subscription = new RowSubscription(TableChangeNotifier.INSTANCE, observer);
        controller.load();
    }

    @Override
    public void onDestroy() {
        RowSubscription current = this.subscription;
        if (current != null) {
            current.registry.unregister(current.token);
            this.subscription = null;
        }
    }
}
