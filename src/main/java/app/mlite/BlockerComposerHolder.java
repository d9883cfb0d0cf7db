package app.mlite;

/** The blocker composer (shown instead of the composer when the user blocked the other person), once inflated. */
public final class BlockerComposerHolder {
    public BlockerComposer blockerComposer;
}
