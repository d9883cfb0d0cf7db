/*
 * Holds one shared ButtonColorResolver, created when the class loads.
 */
package app.mlite;

public final class ButtonColorResolverHolder {
    public static final ButtonColorResolver instance = new ButtonColorResolver();
}
