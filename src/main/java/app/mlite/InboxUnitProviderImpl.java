package app.mlite;

/**
 * The implementation part of the inbox unit provider plugin: what the units are made from, the
 * tracer of the calls, and which unit providers take part. Each provider's gate is checked once.
 * The stories row includes the active-now people, so the plain active-now unit shows only
 * without it.
 */
public final class InboxUnitProviderImpl {
    public final InboxUnitContext unitContext;
    public final InboxUnitCallbacks unitCallbacks;
    public final SharedStore sharedStore;
    public final ExperienceTrace tracer;
    private Boolean messageRequests;
    private Boolean megaphone;
    private Boolean storyAndActiveNow;

    public InboxUnitProviderImpl(InboxUnitContext unitContext, InboxUnitCallbacks unitCallbacks, SharedStore sharedStore,
            ExperienceTrace tracer) {
        this.unitContext = unitContext;
        this.unitCallbacks = unitCallbacks;
        this.sharedStore = sharedStore;
        this.tracer = tracer;
    }

    /** Whether the stories row takes part. */
    public static boolean storiesEnabled = true;

    private static boolean gate(InboxUnitProviderImpl impl, String provider, boolean enabled) {
        impl.tracer.beginGating(provider, "mlite.threadlist.inboxunit.InboxUnitProviderInterfaceSpec");
        impl.tracer.endGating();
        return enabled;
    }

    public static boolean isMessageRequestsEnabled(InboxUnitProviderImpl impl) {
        if (impl.messageRequests == null) {
            impl.messageRequests = gate(impl, "mlite.threadlist.core.inboxunit.MessageRequestsInboxUnitProvider", true);
        }
        return impl.messageRequests;
    }

    public static boolean isMegaphoneEnabled(InboxUnitProviderImpl impl) {
        if (impl.megaphone == null) {
            impl.megaphone = gate(impl, "mlite.threadlist.core.megaphone.MegaphoneInboxUnitProvider", true);
        }
        return impl.megaphone;
    }

    public static boolean isStoryAndActiveNowEnabled(InboxUnitProviderImpl impl) {
        if (impl.storyAndActiveNow == null) {
            impl.storyAndActiveNow = gate(impl,
                    "mlite.story.storyandactivenowinboxunit.storyandactivenowinboxunit.StoryAndActiveNowInboxUnitProvider", storiesEnabled);
        }
        return impl.storyAndActiveNow;
    }

    public static boolean isActiveNowEnabled(InboxUnitProviderImpl impl) {
        return !isStoryAndActiveNowEnabled(impl);
    }

    /** The number of units that the enabled providers make. */
    public static int getUnitCount(InboxUnitProviderImpl impl) {
        int count = 0;
        if (isMessageRequestsEnabled(impl)) {
            count++;
        }
        if (isMegaphoneEnabled(impl)) {
            count++;
        }
        if (isStoryAndActiveNowEnabled(impl)) {
            count++;
        }
        if (isActiveNowEnabled(impl)) {
            count++;
        }
        return count;
    }
}
