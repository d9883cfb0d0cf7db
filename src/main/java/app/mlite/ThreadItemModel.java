package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** A conversation or person as a list row shows it: texts, picture and the conversation's key. */
public interface ThreadItemModel {
    CharSequence getTitle();

    String getSubtitle();

    /** The row's extra line (the contact row's accessory text); null for none. */
    String getDescription();

    ThreadKey getThreadKey();

    String getImageUrl();

    /** What the picture shows while it has no image: the name the initials come from. */
    String getFallbackText();

    /** The key under which the person's presence (active now) is looked up. */
    String getPresenceKey();

    /** Tells rows apart across reloads. */
    String getStableId();

    AvatarColorResolver getAvatarSource();

    boolean isEnabled();

    boolean isDeleted();

    /** Whether a message can be sent to it. */
    boolean canMessage();
}
