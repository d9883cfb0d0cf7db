/*
 * Holds one shared ForegroundHookConstant as config; the class has no instances.
 */
package app.mlite;

/** The foreground hook's settings. */
public final class ForegroundHookConfig {
    public static final ForegroundHookConstant config = new ForegroundHookConstant();

    private ForegroundHookConfig() {
    }
}
