package app.mlite;

/**
 * Square UI icon sizes associated with the buckets of displays based on their pixel densities.
 */
public final class DensityBuckets {

    /**
     * Converts a display density to the matching square icon size.
     *
     * @param density a density in dpi
     * @see android.util.DisplayMetrics
     */
    public static int getIconSizeForDensity(int density) {
        // Each bound is inclusive, e.g. 160 gives 24 and 161 gives 36. Above 320 gives 72, and
        // zero or negative gives 18.
        if (density <= 120) {
            //ldpi
            return 18;
        }
        if (density <= 160) {
            //mdpi
            return 24;
        }
        if (density <= 240) {
            //hdpi
            return 36;
        }
        if (density <= 320) {
            //xhdpi
            return 48;
        }
        return 72;
    }
}
