/*
 * LoggingFrameFilter whose debug and error methods are final overrides that only call the base.
 */
package app.mlite;

public final class PassthroughLogger extends LoggingFrameFilter {
    @Override
    public final void logDebug(String s1, String s2) {
        super.logDebug(s1, s2);
    }

    @Override
    public final void logError(String s1, String s2, Throwable t) {
        super.logError(s1, s2, t);
    }
}
