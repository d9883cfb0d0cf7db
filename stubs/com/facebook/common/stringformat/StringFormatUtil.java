// Stand-in for outside code (common.stringformat): locale-independent string formatting and byte-size labels.
package com.facebook.common.stringformat;

import java.util.Locale;

public final class StringFormatUtil {
    private StringFormatUtil() {
    }

    /** String.format with a fixed locale; a bad pattern gives the pattern back instead of throwing. */
    public static String formatStrLocaleSafe(String format, Object... args) {
        if (format == null) {
            return null;
        }
        try {
            return String.format(Locale.US, format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    /** A byte count as a short label, e.g. 1536 gives "1.5 KB". */
    public static String format(long bytes) {
        return formatByteSize(bytes);
    }

    /** A byte count as a short label, e.g. 1536 gives "1.5 KB". */
    public static String formatByteSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB", "PB", "EB"};
        double value = bytes;
        int unit = -1;
        do {
            value /= 1024.0;
            unit++;
        } while (value >= 1024.0 && unit < units.length - 1);
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }
}
