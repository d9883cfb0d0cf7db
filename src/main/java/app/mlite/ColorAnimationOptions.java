/*
 * Immutable pair of flags, enabled and prefetch; DEFAULT has both set to true.
 */
package app.mlite;

public final class ColorAnimationOptions {
    public static final ColorAnimationOptions DEFAULT = new ColorAnimationOptions(true, true);

    public final boolean enabled;
    public final boolean prefetch;

    public ColorAnimationOptions(boolean enabled, boolean prefetch) {
        this.enabled = enabled;
        this.prefetch = prefetch;
    }
}
