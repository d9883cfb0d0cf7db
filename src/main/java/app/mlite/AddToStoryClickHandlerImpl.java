package app.mlite;

/**
 * The implementation part of the add-to-story click plugin: where the story composer is shown,
 * its entry point, the tracer, and the gate states of the two handlers (the story composer, and
 * the default one that reports the failure), PluginInterfaceFactory.ENABLED or DISABLED once
 * checked.
 */
public final class AddToStoryClickHandlerImpl {
    public final FragmentController fragmentController;
    public final int entryPoint;
    public final PluginTracer tracer = new PluginTracer();
    public Object composerHandlerState;
    public Object defaultHandlerState;

    public AddToStoryClickHandlerImpl(FragmentController fragmentController, int entryPoint) {
        this.fragmentController = fragmentController;
        this.entryPoint = entryPoint;
    }
}
