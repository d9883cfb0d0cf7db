/*
 * A Throwable that carries a given stack trace for a native crash; it is not an Exception, so
 * catch (Exception) misses it, and toString omits the message.
 */
package app.mlite;

public final class NativeCrashException extends Throwable {
    public NativeCrashException(StackTraceElement[] stackTraceElementArr) {
        super("NativeCrashException");
        setStackTrace(stackTraceElementArr);
    }

    public final String toString() {
        return "NativeCrash";
    }
}
