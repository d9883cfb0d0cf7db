/*
 * Color resolver for TextColor that looks up each color's core usage color in UsageColorPalette,
 * for both the normal and pressed states, without reading the scheme argument.
 */
package app.mlite;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;

public final class UsageColors implements ColorResolver2 {
    public static final UsageColors instance = new UsageColors();

    @Override
    public int getColor(MigColorScheme migColorScheme, Object obj) {
        TextColor textColor = (TextColor) obj;
        // UsageColorPalette.init() is called before every lookup, in both getColor and
        // getPressedColor.
        UsageColorPalette.init();
        return UsageColorPalette.getColor(textColor.getCoreUsageColor());
    }

    @Override
    public int getPressedColor(MigColorScheme migColorScheme, Object obj) {
        TextColor textColor = (TextColor) obj;
        UsageColorPalette.init();
        return UsageColorPalette.getPressedColor(textColor.getCoreUsageColor());
    }
}
