/*
 * Holds the composer bar it was made for; it adds no text callbacks of its own.
 */
package app.mlite;

public final class ComposerTextWatcher extends SimpleTextWatcher {
    public final ComposerBar bar;

    public ComposerTextWatcher(ComposerBar bar) {
        this.bar = bar;
    }
}
