/*
 * refresh() reads the system's atrace tag mask through reflection on android.os.SystemProperties
 * and stores it in Systrace.enabledTags.
 */
package app.mlite;

import com.facebook.systrace.Systrace;

/** Reads which trace tags the system has switched on (the atrace tag property). */
public final class TraceConfigJBHelper {
    public static final String TAGS_PROPERTY = "debug.atrace.tags.enableflags";

    public static void refresh() {
        long tags = 0;
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            tags = (Long) properties.getMethod("getLong", String.class, long.class)
                .invoke(null, TAGS_PROPERTY, 0L);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Logger.warn("TraceConfig", "Could not read the trace tags", e);
        }
        // Any failure leaves tags at 0, so a read error switches every tag off instead of keeping
        // the earlier mask.
        Systrace.enabledTags = tags;
    }
}
