/*
 * Process-wide singleton holding recent navigation endpoints, in a stack constructed with 5.
 */
package app.mlite;

public final class NavigationHistory {
    public static final NavigationHistory INSTANCE = new NavigationHistory();
    public final BoundedStack endpoints = new BoundedStack(5);
}
