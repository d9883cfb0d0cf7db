package app.mlite;

/** A crash reporter that installs nothing; start-up skips crash reporting work with it. */
public final class NoOpCrashReporter extends CrashReporter {
    @Override
    public void install() {
    }
}
