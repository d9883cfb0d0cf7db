/*
 * Contract for binding seen heads using a composer, adapter, renderer and source.
 */
package app.mlite;

public interface SeenHeadsBinder {
    void bindHeads(ComposerCallbacks composerCallbacks, int i, ListAdapterBase listAdapterBase, SeenHeadsRenderer seenHeadsRenderer, SeenHeadsSource seenHeadsSource);
}
