/*
 * Maps each StoryColorRole to a color int by ordinal. The add-to-story role and the unread ring
 * use fixed constants, and the read ring is blended from the given scheme, so only it changes with
 * the scheme. Both methods return the same values for the two ring roles and differ only for the
 * add-to-story role.
 */
package app.mlite;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;

/**
 * Resolves Story-specific colors from a shared MigColorScheme.
 */
public final class StoryColorScheme implements ColorResolver2 {
    /**
     * Resolves the background color for a color role.
     */
    @Override
    public final int getColor(MigColorScheme scheme, Object role) {
        // A null role throws NullPointerException at ordinal(), and an object of another type
        // throws ClassCastException here.
        StoryColorRole colorRole = (StoryColorRole) role;
        switch (colorRole.ordinal()) {
            case 0:
                return 872415231;
            case 1:
                return -16737793;
            case 2:
                return ColorBlender.blendWithScheme(-2138665319, scheme);
            default:
                String s = colorRole.toString();
                throw new IllegalArgumentException(StringUtils.concat("background color: ", s));
        }
    }

    /**
     * Resolves the ring color for a color role.
     */
    @Override
    public final int getPressedColor(MigColorScheme scheme, Object role) {
        StoryColorRole colorRole = (StoryColorRole) role;
        switch (colorRole.ordinal()) {
            case 0:
                return 167772160;
            case 1:
                return -16737793;
            case 2:
                return ColorBlender.blendWithScheme(-2138665319, scheme);
            default:
                String s = colorRole.toString();
                throw new IllegalArgumentException(StringUtils.concat("Unknown color: ", s));
        }
    }
}
