package app.mlite;

/**
 * State of the feedback launcher plugin: its launch parameters and whether the web report
 * implementation handles them (PluginInterfaceFactory.SUPPORTED or UNSUPPORTED; null until checked).
 */
public final class FeedbackLauncherState {
    public final TraceSection tracer = ExperienceTracer.INSTANCE;
    public final FeedbackLaunchParams launchParams;
    public Object implementationStatus;

    public FeedbackLauncherState(FeedbackLaunchParams launchParams) {
        this.launchParams = launchParams;
    }
}
