package app.mlite;

/** Where a reactions panel item reads its person: the profile row it is positioned on. */
public final class ReactionSource {
    public final ProfileDetailsRow delegate;

    public ReactionSource(ProfileDetailsRow delegate) {
        this.delegate = delegate;
    }
}
