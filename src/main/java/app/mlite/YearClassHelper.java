/*
 * Turns the device's memory into a year class once, then returns the year kept in a static field
 * under the class lock on every later call.
 */
package app.mlite;

import android.content.Context;

/** The year in which a phone with this device's memory was high end; kept once worked out. */
public final class YearClassHelper {
    /**
     * -1 means not yet worked out; every computed value is a year from 2010 to 2016.
     */
    private static int yearClass = -1;

    private YearClassHelper() {
    }

    public static synchronized int get(Context context) {
        if (yearClass == -1) {
            // Integer division truncates. For example, 2,000,000,000 bytes gives 1907 MB, which
            // falls in the band up to 2048, so the result is 2013.
            long megabytes = DeviceCapabilities.memory(context) / (1024 * 1024);
            if (megabytes <= 768) {
                yearClass = 2010;
            } else if (megabytes <= 1024) {
                yearClass = 2011;
            } else if (megabytes <= 1536) {
                yearClass = 2012;
            } else if (megabytes <= 2048) {
                yearClass = 2013;
            } else if (megabytes <= 3072) {
                yearClass = 2014;
            } else if (megabytes <= 4096) {
                yearClass = 2015;
            } else {
                yearClass = 2016;
            }
        }
        return yearClass;
    }
}
