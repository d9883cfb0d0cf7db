package app.mlite;

import com.facebook.systrace.Systrace;
import com.facebook.systrace.TraceDirect;

/** Ends trace sections begun with SystraceMessage. */
public final class TraceUtil {
    private TraceUtil() {
    }

    /** Ends the innermost section when the tag is traced; the cookie names the call site. */
    public static void endSection(long tag, int cookie) {
        if (Systrace.isTagEnabled(tag)) {
            TraceDirect.nativeEndSectionWithArgs(new String[0], 0);
        }
    }
}
