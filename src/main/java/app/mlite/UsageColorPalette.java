/*
 * Lazily builds two ARGB tables, indexed by CoreUsageColor ordinal, holding the plain and pressed
 * colour of each usage; both getters call init first. DISABLED has the same value in both tables,
 * so it shows no pressed change. Any usage not set in init reads 0.
 */
package app.mlite;

/** ARGB values of the core usage colours, plain and pressed. */
public final class UsageColorPalette {
    private static int[] colors;
    private static int[] pressedColors;

    private UsageColorPalette() {
    }

    /** Builds the tables on first use. */
    public static synchronized void init() {
        // colors is assigned last below, so a non-null value means both tables are complete.
        if (colors != null) {
            return;
        }
        int n = CoreUsageColor.values().length;
        int[] plain = new int[n];
        int[] pressed = new int[n];
        set(plain, pressed, CoreUsageColor.PRIMARY_TEXT, 0xFF050505, 0xFF000000);
        set(plain, pressed, CoreUsageColor.SECONDARY_TEXT, 0xFF65676B, 0xFF4B4C4F);
        set(plain, pressed, CoreUsageColor.TERTIARY_TEXT, 0xFF8A8D91, 0xFF6C6F73);
        set(plain, pressed, CoreUsageColor.ACCENT, 0xFF0084FF, 0xFF0068CA);
        set(plain, pressed, CoreUsageColor.NEGATIVE, 0xFFFA383E, 0xFFD9282E);
        set(plain, pressed, CoreUsageColor.DISABLED, 0x4D8A8D91, 0x4D8A8D91);
        pressedColors = pressed;
        colors = plain;
    }

    private static void set(int[] plain, int[] pressed, CoreUsageColor usage, int color, int pressedColor) {
        plain[usage.ordinal()] = color;
        pressed[usage.ordinal()] = pressedColor;
    }

    /**
     * Every lookup goes through the synchronized init, which also makes the tables written there
     * visible to this thread.
     */
    public static int getColor(CoreUsageColor usage) {
        init();
        return colors[usage.ordinal()];
    }

    public static int getPressedColor(CoreUsageColor usage) {
        init();
        return pressedColors[usage.ordinal()];
    }
}
