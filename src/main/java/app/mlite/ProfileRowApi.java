package app.mlite;

/** A thread's profile row (name, picture, colours, presence) as the thread screen reads it. */
public interface ProfileRowApi {
    boolean moveToFirst();

    /** The thread's capability bits (see ActionVisibility). */
    long getCapabilities();

    /** Whether a colour was chosen for the thread on this device. */
    boolean hasThemeColor();

    int getThemeColor();

    /** Whether the thread has a colour from the server. */
    boolean hasDefaultColor();

    int getDefaultColor();

    /** Whether the other person is blocked. */
    boolean isBlocked();

    boolean isRestricted();

    /** Whether the current user still takes part in the thread. */
    boolean isActive();

    boolean isPage();

    boolean isVerified();

    boolean isMuted();

    /** The other person's name. */
    String getName();

    /** Why the viewer cannot reply in the thread, empty or null when they can. */
    String getDisplayName();

    /** The thread's key on the server, or null while a group made here is unknown to it. */
    String getThreadKeyValue();

    /** When the thread was last updated (ms). */
    long getTimestamp();

    /** Until when (ms) the viewer has read the thread. */
    long getReadWatermark();

    /** Whether the composer's input is turned off for the thread. */
    boolean isReadOnly();

    /** The thread's folder (see FolderTypeParser): 1 inbox, 2 pending request, 3 other request, 4 archived. */
    int getThreadType();

    boolean hasThreadColors();

    boolean isCustomThemeEnabled();

    boolean isCustomized();

    /** Whether the thread's name was chosen by its people. */
    boolean hasThemeName();

    /** The thread's name. */
    String getThemeName();

    /** The thread's custom emoji, or null. */
    String getCustomEmoji();

    String getCustomEmojiImageUrl();

    String getSnippetText();

    /** How the viewer blocked the other person: 0 not blocked. */
    int getRequestState();

    /** The other person's id, or null in a group. */
    String getOtherUserId();

    boolean isActiveNow();

    boolean hasPresenceData();

    /** Whether the other person's last active time is known. */
    boolean hasActiveStatus();

    long getLastActiveTime();

    long getPresenceUpdateTime();

    long getStoryId();

    long getStoryExpirationTime();

    /** The thread's picture URL (the avatar of a group). */
    String getDraftText();

    /** The other person's picture URL, used when the thread has none. */
    String getFallbackText();

    boolean hasGroupImage();

    boolean hasDraft();

    /** The unsent message saved with the thread. */
    String getDraftRaw();

    boolean isDraftPresent();

    /** Whether the thread is a placeholder still waiting for its data. */
    boolean isLoading();

    long getDelayMs();

    boolean isSelf();

    boolean isGroup();

    int getParticipantCount();

    boolean getAnyFlag();

    boolean getOtherFlag();

    boolean shouldShowBanner();

    /** A copy of the current row that stays when the cursor moves. */
    ProfileRowApi snapshot();
}
