/*
 * Color resolver for ColorToken that maps each of nine ordinals to fixed ARGB ints for the normal
 * and pressed states, ignoring the color scheme. An unmapped token throws IllegalArgumentException
 * with the token in its message.
 */
package app.mlite;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;

public final class ThemeColorMapper implements ColorResolver2 {
    @Override
    public int getColor(MigColorScheme migColorScheme, Object obj) {
        ColorToken colorToken = (ColorToken) obj;
        // Ordinals 2, 5, 6 and 7 return the same value whether pressed or not, while the others
        // change; for example, ordinal 0 goes from 872415231 to -16777216 when pressed.
        switch (colorToken.ordinal()) {
            case 0:
                return 872415231;
            case 1:
                return -15096833;
            case 2:
                return -15524696;
            case 3:
                return 872415231;
            case 4:
                return -9644465;
            case 5:
                return -16728065;
            case 6:
                return -37802;
            case 7:
                return -48762;
            case 8:
                return -7711489;
            default:
                throw new IllegalArgumentException("Unknown color " + colorToken);
        }
    }

    @Override
    public int getPressedColor(MigColorScheme migColorScheme, Object obj) {
        ColorToken colorToken = (ColorToken) obj;
        // Ordinals 0 and 3 share a normal value but differ when pressed, so equal normal colors do
        // not imply equal pressed colors.
        switch (colorToken.ordinal()) {
            case 0:
                return -16777216;
            case 1:
                return -16737793;
            case 2:
                return -15524696;
            case 3:
                return -1064923495;
            case 4:
                return -10824391;
            case 5:
                return -16728065;
            case 6:
                return -37802;
            case 7:
                return -48762;
            case 8:
                return -8963329;
            default:
                throw new IllegalArgumentException("Unknown color " + colorToken);
        }
    }
}
