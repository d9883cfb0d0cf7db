package app.mlite;

import java.util.TimeZone;

/**
 * The offset of the device's time zone from UTC (daylight saving included), so that a time in
 * milliseconds plus the offset, divided by a day, gives the local calendar day.
 */
public final class TimeOffsets {
    public static final long offsetMillis = TimeZone.getDefault().getOffset(System.currentTimeMillis());

    private TimeOffsets() {
    }
}
