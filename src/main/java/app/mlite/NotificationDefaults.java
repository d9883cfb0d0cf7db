package app.mlite;

import java.util.Set;

/** The entries that every notification type starts with: none. */
public final class NotificationDefaults {
    public static final Set defaults = Set.of();
}
