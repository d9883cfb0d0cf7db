package app.mlite;

/**
 * The implementation part of the story composer's canvas plugin: where the media editor (the
 * canvas) is shown, and the tracer of its calls.
 */
public final class StoryComposerCanvasImpl {
    public final FragmentController fragmentController;
    public final PluginTracer tracer = new PluginTracer();

    public StoryComposerCanvasImpl(FragmentController fragmentController) {
        this.fragmentController = fragmentController;
    }

    /**
     * The canvas implementation is the app's own media editor; it can open only where a fragment
     * controller is there to show it.
     */
    public static boolean hasImplementation(StoryComposerCanvasImpl impl) {
        return impl.fragmentController != null;
    }
}
