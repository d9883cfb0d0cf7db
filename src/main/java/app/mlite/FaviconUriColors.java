/*
 * Color resolver for MigFaviconUriColor values that maps each constant's ordinal to a fixed ARGB
 * int for the normal and the pressed state. The color scheme argument is never read, so these
 * colors do not change with the theme. Any ordinal outside 0 to 14 reaches the default branch and
 * yields 0 rather than an exception.
 */
package app.mlite;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;
import com.facebook.mig.lite.favicon.uri.MigFaviconUriColor;

public final class FaviconUriColors implements ColorResolver2 {
    public static FaviconUriColors instance;

    @Override
    public int getColor(MigColorScheme migColorScheme, Object obj) {
        // obj must be a MigFaviconUriColor, or the cast throws ClassCastException. Several
        // ordinals share a value: 0 and 2 give -1, 4 and 5 give 1476395007, and 6, 7 and 8 give
        // 872415231.
        switch (((MigFaviconUriColor) obj).ordinal()) {
            case 0:
                return -1;
            case 1:
                return -16777216;
            case 2:
                return -1;
            case 3:
                return -2130706433;
            case 4:
                return 1476395007;
            case 5:
                return 1476395007;
            case 6:
                return 872415231;
            case 7:
                return 872415231;
            case 8:
                return 872415231;
            case 9:
                return -1064923495;
            case 10:
                return -2138665319;
            case 11:
                return -48574;
            case 12:
                return -9644465;
            case 13:
                return -15096833;
            case 14:
                return -7711489;
            default:
                return 0;
        }
    }

    @Override
    public int getPressedColor(MigColorScheme migColorScheme, Object obj) {
        // Each pressed value is set per constant. For example, ordinal 3 gives Integer.MIN_VALUE
        // here against -2130706433 in getColor, while ordinals 9 and 10 return the same value in
        // both states.
        switch (((MigFaviconUriColor) obj).ordinal()) {
            case 0:
                return -1;
            case 1:
                return -1;
            case 2:
                return -16777216;
            case 3:
                return Integer.MIN_VALUE;
            case 4:
                return 1459617792;
            case 5:
                return 855638016;
            case 6:
                return 520093696;
            case 7:
                return 251658240;
            case 8:
                return 167772160;
            case 9:
                return -1064923495;
            case 10:
                return -2138665319;
            case 11:
                return -54999;
            case 12:
                return -10824391;
            case 13:
                return -16737793;
            case 14:
                return -8963329;
            default:
                return 0;
        }
    }
}
