package app.mlite;

/** Formatted warnings to the app log. */
public final class LogUtil {
    public static void warn(String tag, String format, Object... args) {
        Logger.warn(tag, format, args);
    }
}
