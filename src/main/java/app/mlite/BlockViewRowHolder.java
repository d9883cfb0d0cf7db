/*
 * Mutable link between a cursor callback and the block row it updates; row starts out null.
 */
package app.mlite;

public final class BlockViewRowHolder {
    public BlockRow row;
    public ComposerCallbacks callback;

    public BlockViewRowHolder(ComposerCallbacks composerCallbacks) {
        this.callback = composerCallbacks;
    }
}
