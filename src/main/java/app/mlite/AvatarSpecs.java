package app.mlite;

/** The placeholder spec of a thread's picture, keyed by the thread's name (or its picture). */
public final class AvatarSpecs {
    private AvatarSpecs() {
    }

    public static AvatarColorResolver create(String displayName, String avatarUri) {
        return AvatarColorResolver.of(0, displayName != null ? displayName : avatarUri);
    }
}
