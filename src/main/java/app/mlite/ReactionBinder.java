package app.mlite;

/** What the reaction decorations of a thread screen share: where who reacted is shown. */
public final class ReactionBinder {
    public final FragmentHost fragmentHost;

    public ReactionBinder(FragmentHost fragmentHost) {
        this.fragmentHost = fragmentHost;
    }
}
