package app.mlite;

/** What the crash reporting hands the crash handlers about a crash besides the thread and the throwable. */
public final class CrashInfo {
}
