package app.mlite;

/** The screen whose help links LinkSpan opens: the story settings, through their holder. */
public final class FragmentLinkHost {
    public final StorySettingsScreenHolder holder;

    public FragmentLinkHost(StorySettingsScreenHolder holder) {
        this.holder = holder;
    }
}
