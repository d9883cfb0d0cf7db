package app.mlite;

/** The story composer's kill switch, read once from the experiments (state 1 once read). */
public final class StoryComposerKillSwitch {
    public static int state;
    public static Boolean cachedValue;

    private StoryComposerKillSwitch() {
    }
}
