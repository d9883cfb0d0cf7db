package com.facebook.systrace;

/** Which trace tags are on; sections are written only for tags that are on. */
public final class Systrace {
    /** Bits of the tags that are on; refreshed from the system's trace settings. */
    public static volatile long enabledTags;

    public static boolean isTagEnabled(long tag) {
        return (enabledTags & tag) != 0;
    }

    public static boolean isTracing(long tag) {
        return isTagEnabled(tag);
    }
}
