/*
 * Reads a boolean experiment flag that defaults to false.
 */
package app.mlite;

public final class ZeroRatingFlags {
    public static boolean isZeroRatingEnabled() {
        return ExperimentConfig.getInstance().getBoolean(1, (short) -32758, false);
    }
}
