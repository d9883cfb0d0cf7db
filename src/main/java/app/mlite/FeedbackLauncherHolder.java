/*
 * Holds a FeedbackLauncher so that its state can be reached at launch.
 */
package app.mlite;

public final class FeedbackLauncherHolder {
    public final FeedbackLauncher launcher;

    public FeedbackLauncherHolder(FeedbackLauncher launcher) {
        this.launcher = launcher;
    }
}
