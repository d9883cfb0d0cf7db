package app.mlite;

/** A picker whose cells open their item in the media editor when tapped. */
public abstract class SingleSelectTarget extends EditAction {
    public final MediaEditorLauncher launcher;
    /** Where the picker was opened from (1 gallery, 2 keyboard, 3 camera). */
    public final int entryPoint;
    public final String baseFragmentTag;

    protected SingleSelectTarget(MediaEditorLauncher launcher, int entryPoint, String baseFragmentTag) {
        this.launcher = launcher;
        this.entryPoint = entryPoint;
        this.baseFragmentTag = baseFragmentTag;
    }
}
