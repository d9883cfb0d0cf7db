package app.mlite;

/** The icon of a reaction that the app draws itself (see ReactionSorter.supportedCodePoints). */
public final class ReactionIconMapper {
    private ReactionIconMapper() {
    }

    public static int iconFor(String reaction) {
        return ((ReactionResource) ReactionButtonFactory.reactionResources.get(reaction.codePointAt(0))).iconRes;
    }
}
