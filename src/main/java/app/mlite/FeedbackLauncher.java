package app.mlite;

/**
 * The plugin of mlite.frx.frxlauncher.FeedbackAndReportLauncherInterfaceSpec as ExperienceRegistry
 * builds it: the implementation id and the arguments that the registry passes.
 */
public final class FeedbackLauncher {
    public final String id;
    public final FeedbackLaunchParams feedbackLaunchParams;
    public final FeedbackLauncherState state;

    public FeedbackLauncher(String id, FeedbackLaunchParams feedbackLaunchParams) {
        this.id = id;
        this.feedbackLaunchParams = feedbackLaunchParams;
        this.state = new FeedbackLauncherState(feedbackLaunchParams);
    }
}
