package app.mlite;

import com.facebook.common.stringformat.StringFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Static logging facade. Every method checks isLoggable before formatting, so format work is
 * skipped when the level is off. Debug calls check 4, warnings 5 and errors 6.
 */
public final class Logger {
    /**
     * Volatile, so a replaced sink becomes visible to all threads. Until replaced, the sink is the
     * no-op sink.
     */
    public static volatile LogSink sLogSink = NoopLogSink.instance;
    public static final List sLogBuffer = new ArrayList();

    static {
        // Runs once at class load. It sets level 5 on the initial sink and hands that same
        // instance to LoggerHolder. Reassigning sLogSink later does not update LoggerHolder from
        // this class.
        sLogSink.setLevel(5);
        LoggerHolder.logSink = sLogSink;
    }

    public static void logWarning(Class cls, String str) {
        // sLogSink is read again for the call itself. A sink swapped in between the check and the
        // call receives the message.
        if (sLogSink.isLoggable(5)) {
            sLogSink.warn(cls.getSimpleName(), str);
        }
    }

    public static void logError(Class cls, String str, Throwable th) {
        if (sLogSink.isLoggable(6)) {
            sLogSink.error(cls.getSimpleName(), str, th);
        }
    }

    public static void logErrorFormat(Class cls, String str, Object... objArr) {
        if (sLogSink.isLoggable(6)) {
            // The level is checked here and again inside logErrorTagged. Formatting runs only when
            // this first check passes.
            logErrorTagged(cls.getSimpleName(), StringFormatUtil.formatStrLocaleSafe(str, objArr));
        }
    }

    public static void logErrorFormatWithThrowable(Class cls, Throwable th, String str, Object... objArr) {
        if (sLogSink.isLoggable(6)) {
            logErrorWithThrowable(cls.getSimpleName(), StringFormatUtil.formatStrLocaleSafe(str, objArr), th);
        }
    }

    public static void logErrorDefault(String str) {
        if (sLogSink.isLoggable(6)) {
            // The tag is always the simple name of LogTagSource.
            sLogSink.error(LogTagSource.class.getSimpleName(), str);
        }
    }

    public static void logDebugFormat(String str, Object obj) {
        if (sLogSink.isLoggable(4)) {
            String formatStrLocaleSafe = StringFormatUtil.formatStrLocaleSafe(str, obj);
            // Checked a second time after formatting, because the sink or its level may have
            // changed meanwhile.
            if (sLogSink.isLoggable(4)) {
                sLogSink.debug(ThreadLogTag.class.getSimpleName(), formatStrLocaleSafe);
            }
        }
    }

    public static void logErrorTagged(String str, String str2) {
        if (sLogSink.isLoggable(6)) {
            sLogSink.error(str, str2);
        }
    }

    public static void logDebugTagged(String str, String str2) {
        if (sLogSink.isLoggable(4)) {
            sLogSink.debug(str, str2);
        }
    }

    public static void logWarningTagged(String str, String str2) {
        if (sLogSink.isLoggable(5)) {
            sLogSink.warn(str, str2);
        }
    }

    public static void logErrorTaggedFallback(String str, String str2) {
        if (sLogSink.isLoggable(6)) {
            // Routes to fallbackError rather than error on the same sink.
            sLogSink.fallbackError(str, str2);
        }
    }

    public static void logDebugWithArg(String str, String str2, Object obj) {
        if (sLogSink.isLoggable(4)) {
            logDebugTagged(str, StringFormatUtil.formatStrLocaleSafe(str2, obj));
        }
    }

    public static void logDebugWithTwoArgs(String str, String str2, Object obj, Object obj2) {
        if (sLogSink.isLoggable(4)) {
            logDebugTagged(str, StringFormatUtil.formatStrLocaleSafe(str2, obj, obj2));
        }
    }

    public static void logDebugWithThreeArgs(String str, String str2, Object obj, Object obj2, Object obj3) {
        if (sLogSink.isLoggable(4)) {
            logDebugTagged(str, StringFormatUtil.formatStrLocaleSafe(str2, obj, obj2, obj3));
        }
    }

    public static void logDebugWithFourArgs(String str, String str2, Object obj, Object obj2, Object obj3, Object obj4) {
        if (sLogSink.isLoggable(4)) {
            logDebugTagged(str, StringFormatUtil.formatStrLocaleSafe(str2, obj, obj2, obj3, obj4));
        }
    }

    public static void logErrorWithThrowable(String str, String str2, Throwable th) {
        if (sLogSink.isLoggable(6)) {
            sLogSink.error(str, str2, th);
        }
    }

    public static void logDebugWithThrowable(String str, String str2, Throwable th) {
        if (sLogSink.isLoggable(4)) {
            sLogSink.debugWithThrowable(str, str2, th);
        }
    }

    public static void logWarningWithThrowable(String str, String str2, Throwable th) {
        if (sLogSink.isLoggable(5)) {
            sLogSink.warnWithThrowable(str, str2, th);
        }
    }

    public static void logErrorWithThrowableSecondary(String str, String str2, Throwable th) {
        if (sLogSink.isLoggable(6)) {
            sLogSink.fallbackErrorWithThrowable(str, str2, th);
        }
    }

    public static void logErrorVarargs(String str, String str2, Object... objArr) {
        if (sLogSink.isLoggable(6)) {
            logErrorTagged(str, StringFormatUtil.formatStrLocaleSafe(str2, objArr));
        }
    }

    public static void logDebugVarargs(String str, String str2, Object... objArr) {
        if (sLogSink.isLoggable(4)) {
            logDebugTagged(str, StringFormatUtil.formatStrLocaleSafe(str2, objArr));
        }
    }

    public static void logWarningVarargs(String str, String str2, Object... objArr) {
        if (sLogSink.isLoggable(5)) {
            logWarningTagged(str, StringFormatUtil.formatStrLocaleSafe(str2, objArr));
        }
    }

    public static void logErrorVarargsFallback(String str, String str2, Object... objArr) {
        if (sLogSink.isLoggable(6)) {
            logErrorTaggedFallback(str, StringFormatUtil.formatStrLocaleSafe(str2, objArr));
        }
    }

    /**
     * The throwable comes before the message in this overload. The sink still receives the message
     * first and the throwable last.
     */
    public static void logErrorWithCause(String str, Throwable th, String str2) {
        if (sLogSink.isLoggable(6)) {
            sLogSink.error(str, str2, th);
        }
    }

    public static void logWarningWithCause(String str, Throwable th, String str2) {
        if (sLogSink.isLoggable(5)) {
            sLogSink.warnWithThrowable(str, str2, th);
        }
    }

    /**
     * Same as logErrorWithCause, but routed through the sink's fallback error path.
     */
    public static void logErrorWithCauseSecondary(String str, Throwable th, String str2) {
        if (sLogSink.isLoggable(6)) {
            sLogSink.fallbackErrorWithThrowable(str, str2, th);
        }
    }

    public static void logErrorWithCauseFormatted(String str, Throwable th, String str2, Object... objArr) {
        if (sLogSink.isLoggable(6)) {
            logErrorWithThrowable(str, StringFormatUtil.formatStrLocaleSafe(str2, objArr), th);
        }
    }

    public static void logDebugWithCauseFormatted(String str, Throwable th, String str2, Object... objArr) {
        if (sLogSink.isLoggable(4)) {
            logDebugWithThrowable(str, StringFormatUtil.formatStrLocaleSafe(str2, objArr), th);
        }
    }

    public static void logWarningWithCauseFormatted(String str, Throwable th, String str2, Object... objArr) {
        if (sLogSink.isLoggable(5)) {
            logWarningWithThrowable(str, StringFormatUtil.formatStrLocaleSafe(str2, objArr), th);
        }
    }

    public static void logErrorWithCauseFormattedSecondary(String str, Throwable th, String str2, Object... objArr) {
        if (sLogSink.isLoggable(6)) {
            logErrorWithThrowableSecondary(str, StringFormatUtil.formatStrLocaleSafe(str2, objArr), th);
        }
    }
}
