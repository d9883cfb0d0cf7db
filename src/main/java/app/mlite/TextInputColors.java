/*
 * Color resolver for TextInputColor with one mapped constant: ordinal 0 gives 872415231 normally
 * and 520093696 when pressed, and the scheme is ignored. Any other ordinal throws
 * IllegalArgumentException naming the constant.
 */
package app.mlite;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;

public final class TextInputColors implements ColorResolver2 {
    public static TextInputColors instance;

    @Override
    public int getColor(MigColorScheme migColorScheme, Object obj) {
        // The cast throws ClassCastException if obj is not a TextInputColor.
        TextInputColor textInputColor = (TextInputColor) obj;
        switch (textInputColor.ordinal()) {
            case 0:
                return 872415231;
            default:
                throw new IllegalArgumentException(StringUtils.concat("Unknown text input color: ", textInputColor.toString()));
        }
    }

    @Override
    public int getPressedColor(MigColorScheme migColorScheme, Object obj) {
        TextInputColor textInputColor = (TextInputColor) obj;
        switch (textInputColor.ordinal()) {
            case 0:
                return 520093696;
            default:
                throw new IllegalArgumentException(StringUtils.concat("Unknown text input color: ", textInputColor.toString()));
        }
    }
}
