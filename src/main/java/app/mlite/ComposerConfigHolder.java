/*
 * Wraps one HotLikeRegistry, fixed at construction, in a final field.
 */
package app.mlite;

public final class ComposerConfigHolder {
    public final HotLikeRegistry config;

    public ComposerConfigHolder(HotLikeRegistry hotLikeRegistry) {
        this.config = hotLikeRegistry;
    }
}
