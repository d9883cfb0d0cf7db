/*
 * Color resolver for ListItemColor that ignores the scheme. Ordinal 0 yields 0 in both states, and
 * ordinal 1 yields 872415231 normally and 520093696 when pressed.
 */
package app.mlite;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;

public final class ListItemColors implements ColorResolver2 {
    /**
     * The class has no fields, so one shared instance can serve all callers.
     */
    public static final ListItemColors instance = new ListItemColors();

    @Override
    public int getColor(MigColorScheme migColorScheme, Object obj) {
        ListItemColor listItemColor = (ListItemColor) obj;
        switch (listItemColor.ordinal()) {
            case 0:
                return 0;
            case 1:
                return 872415231;
            default:
                // Unlike FaviconUriColors, an unmapped constant here throws
                // IllegalArgumentException naming the constant instead of returning 0.
                throw new IllegalArgumentException(StringUtils.concat("Unknown list item color: ", listItemColor.toString()));
        }
    }

    @Override
    public int getPressedColor(MigColorScheme migColorScheme, Object obj) {
        ListItemColor listItemColor = (ListItemColor) obj;
        switch (listItemColor.ordinal()) {
            case 0:
                return 0;
            case 1:
                return 520093696;
            default:
                throw new IllegalArgumentException(StringUtils.concat("Unknown list item color: ", listItemColor.toString()));
        }
    }
}
