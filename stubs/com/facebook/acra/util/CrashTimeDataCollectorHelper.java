// Stand-in for outside code (ACRA): report ids and the time format of crash reports.
package com.facebook.acra.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public final class CrashTimeDataCollectorHelper {
    public static UUID generateReportUuid() {
        return UUID.randomUUID();
    }

    /** A wall-clock time in milliseconds as "yyyy-MM-dd'T'HH:mm:ss.SSSZ". */
    public static String formatTimestamp(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date(timeMillis));
    }
}
