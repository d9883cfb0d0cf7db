/*
 * Routes log calls to one swappable sink held in a volatile static field, which starts as a no-op
 * sink set to level 5 and is also published to LoggerHolder.sink. Each entry point compares the
 * sink's isLoggable against a fixed level, 4 for debug-style calls, 5 for warnings and 6 for
 * errors, then passes a tag, a message and an optional Throwable to the matching sink method. The
 * core methods format their arguments only after that check passes. The short forms near the end
 * forward to these core methods, some of them after calling the private format helper.
 */
package app.mlite;

import com.facebook.common.stringformat.StringFormatUtil;

import java.util.ArrayList;
import java.util.List;

public final class Logger {
    /**
     * Volatile so a replacement sink is seen by all threads on their next call; methods read the
     * field on every call rather than keeping a copy.
     */
    public static volatile LogSink sLogSink = NoopLogSink.instance;
    public static final List sLogBuffer = new ArrayList();

    static {
        // Runs once at class load: the initial sink gets level 5 and the same instance goes to
        // LoggerHolder, and this block does not copy a sink assigned to sLogSink later.
        sLogSink.setLevel(5);
        LoggerHolder.sink = sLogSink;
    }

    /**
     * The tag is the class's simple name, so Logger.class gives "Logger"; getSimpleName runs only
     * when level 5 is loggable, so a null class throws only in that case.
     */
    public static void logWarning(Class cls, String str) {
        if (sLogSink.isLoggable(5)) {
            sLogSink.warn(cls.getSimpleName(), str);
        }
    }

    public static void logError(Class cls, String str, Throwable th) {
        if (sLogSink.isLoggable(6)) {
            sLogSink.error(cls.getSimpleName(), str, th);
        }
    }

    /**
     * Formatting waits until the level check passes, so with errors off the arguments are never
     * formatted; the text then goes through logErrorTagged, which checks level 6 again.
     */
    public static void logErrorFormat(Class cls, String str, Object... objArr) {
        if (sLogSink.isLoggable(6)) {
            logErrorTagged(cls.getSimpleName(), StringFormatUtil.formatStrLocaleSafe(str, objArr));
        }
    }

    public static void logErrorFormatWithThrowable(Class cls, Throwable th, String str, Object... objArr) {
        if (sLogSink.isLoggable(6)) {
            logErrorWithThrowable(cls.getSimpleName(), StringFormatUtil.formatStrLocaleSafe(str, objArr), th);
        }
    }

    /**
     * The tag is fixed to LogTagSource's simple name, whatever the caller is.
     */
    public static void logErrorDefault(String str) {
        if (sLogSink.isLoggable(6)) {
            sLogSink.error(LogTagSource.class.getSimpleName(), str);
        }
    }

    /**
     * The tag is fixed to ThreadLogTag's simple name; the level is checked before formatting and
     * again before the sink call, and the second check reads sLogSink anew.
     */
    public static void logDebugFormat(String str, Object obj) {
        if (sLogSink.isLoggable(4)) {
            String formatStrLocaleSafe = StringFormatUtil.formatStrLocaleSafe(str, obj);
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

    /**
     * Same level 6 as logErrorTagged, but it goes to the sink's fallbackError method instead of
     * error.
     */
    public static void logErrorTaggedFallback(String str, String str2) {
        if (sLogSink.isLoggable(6)) {
            sLogSink.fallbackError(str, str2);
        }
    }

    /**
     * The one- to four-argument forms differ only in how many values reach formatStrLocaleSafe;
     * logDebugTagged then checks level 4 a second time before the sink sees the text.
     */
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

    /**
     * This is the core sink call for an error with a Throwable, and most error short forms below
     * end here.
     */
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

    /**
     * Secondary here means the sink's fallbackErrorWithThrowable method, still at level 6.
     */
    public static void logErrorWithThrowableSecondary(String str, String str2, Throwable th) {
        if (sLogSink.isLoggable(6)) {
            sLogSink.fallbackErrorWithThrowable(str, str2, th);
        }
    }

    /**
     * Same check-then-format order as the Class-tagged forms above, with the tag given as a
     * string.
     */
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
     * The WithCause forms take the Throwable before the message but hand it to the sink after it;
     * that argument order is their only difference from the matching WithThrowable forms.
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

    public static void logErrorWithCauseSecondary(String str, Throwable th, String str2) {
        if (sLogSink.isLoggable(6)) {
            sLogSink.fallbackErrorWithThrowable(str, str2, th);
        }
    }

    /**
     * Formats after the level 6 check, and logErrorWithThrowable then checks again before reaching
     * the sink.
     */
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

    // Short forms that the app's files call. A message with arguments is formatted with the
    // arguments; one without is logged as it is.

    private static String format(String msg, Object... args) {
        // A null or empty argument array leaves the message untouched, so format("50%", new
        // Object[0]) returns "50%" without calling formatStrLocaleSafe; with one or more arguments
        // the message is treated as a format pattern.
        return args == null || args.length == 0 ? msg : StringFormatUtil.formatStrLocaleSafe(msg, args);
    }

    /**
     * Verbose has no level of its own: it uses the level 4 check and the sink's debug method, and
     * it formats only once that check passes.
     */
    public static void verbose(String tag, String msg, Object... args) {
        if (sLogSink.isLoggable(4)) {
            sLogSink.debug(tag, format(msg, args));
        }
    }

    public static void verbosef(String tag, String msg, Object... args) {
        verbose(tag, msg, args);
    }

    public static void debug(String tag, String msg, Object... args) {
        if (sLogSink.isLoggable(4)) {
            sLogSink.debug(tag, format(msg, args));
        }
    }

    /**
     * d, debugf, logDebug and the other debug-named forms forward their arguments unchanged to
     * debug, so all of them share its level 4 check.
     */
    public static void d(String tag, String msg, Object... args) {
        debug(tag, msg, args);
    }

    public static void debugFormat(String tag, String msg, Object... args) {
        debug(tag, msg, args);
    }

    public static void debugf(String tag, String msg, Object... args) {
        debug(tag, msg, args);
    }

    public static void logDebug(String tag, String msg, Object... args) {
        debug(tag, msg, args);
    }

    /**
     * Info-named calls have no separate level: they forward to debug, so they are logged at level
     * 4 through the sink's debug method.
     */
    public static void info(String tag, String msg, Object... args) {
        debug(tag, msg, args);
    }

    /**
     * Because no arguments are given, debug receives an empty array and the message is logged as
     * written, even if it contains format specifiers.
     */
    public static void i(String tag, String msg) {
        debug(tag, msg);
    }

    public static void infof(String tag, String msg, Object... args) {
        debug(tag, msg, args);
    }

    public static void infoFormat(String tag, String msg, Object... args) {
        debug(tag, msg, args);
    }

    /**
     * The three values are packed into debug's varargs array and formatted into the message.
     */
    public static void infoFormatWithThreeArgs(String tag, String msg, Object a, Object b, Object c) {
        debug(tag, msg, a, b, c);
    }

    public static void log(String tag, String msg, Object... args) {
        debug(tag, msg, args);
    }

    public static void logf(String tag, String msg, Object... args) {
        debug(tag, msg, args);
    }

    public static void logInfo(String tag, String msg, Object... args) {
        debug(tag, msg, args);
    }

    public static void logInfoTagged(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logMessage(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logFormat(String tag, String msg, Object... args) {
        debug(tag, msg, args);
    }

    /**
     * The int is boxed into a one-element argument array, so the message is formatted with it.
     */
    public static void logFormatInt(String tag, String msg, int value) {
        debug(tag, msg, value);
    }

    public static void logFormatted(String tag, String msg, Object... args) {
        debug(tag, msg, args);
    }

    public static void logVarargs(String tag, String msg, Object... args) {
        debug(tag, msg, args);
    }

    /**
     * notice is one more alias routed to debug at level 4.
     */
    public static void notice(String tag, String msg) {
        debug(tag, msg);
    }

    /**
     * When a Throwable is the third argument, Java picks the fixed three-argument overload below
     * over this varargs one, so the Throwable reaches the sink instead of being formatted into the
     * text.
     */
    public static void warn(String tag, String msg, Object... args) {
        if (sLogSink.isLoggable(5)) {
            sLogSink.warn(tag, format(msg, args));
        }
    }

    public static void warn(String tag, String msg, Throwable th) {
        logWarningWithThrowable(tag, msg, th);
    }

    /**
     * Throwable-first argument order, with the same result as the overload above.
     */
    public static void warn(String tag, Throwable th, String msg) {
        logWarningWithThrowable(tag, msg, th);
    }

    /** Tagged with the class's simple name. */
    public static void warn(Class<?> tag, String msg, Throwable th) {
        logWarningWithThrowable(tag.getSimpleName(), msg, th);
    }

    public static void w(String tag, String msg, Object... args) {
        warn(tag, msg, args);
    }

    /**
     * Formats here, before logWarningWithThrowable checks level 5, so the arguments are formatted
     * even when warnings are off.
     */
    public static void w(String tag, Throwable th, String msg, Object... args) {
        logWarningWithThrowable(tag, format(msg, args), th);
    }

    /**
     * With only two arguments this call can only match the varargs warn, which gets an empty array
     * and logs the message verbatim.
     */
    public static void warning(String tag, String msg) {
        warn(tag, msg);
    }

    public static void warnFormat(String tag, String msg, Object... args) {
        warn(tag, msg, args);
    }

    public static void warnf(String tag, String msg, Object... args) {
        warn(tag, msg, args);
    }

    public static void warnf(String tag, Throwable th, String msg, Object... args) {
        logWarningWithThrowable(tag, format(msg, args), th);
    }

    public static void warnException(String tag, String msg, Throwable th) {
        logWarningWithThrowable(tag, msg, th);
    }

    /**
     * Like w and warnf with a Throwable, this formats first and then passes the text to
     * logWarningWithThrowable.
     */
    public static void warnException(String tag, Throwable th, String msg, Object... args) {
        logWarningWithThrowable(tag, format(msg, args), th);
    }

    public static void warnExceptionf(String tag, Throwable th, String msg, Object... args) {
        logWarningWithThrowable(tag, format(msg, args), th);
    }

    public static void warnWithException(String tag, String msg, Throwable th) {
        logWarningWithThrowable(tag, msg, th);
    }

    public static void warnWithThrowable(String tag, Throwable th, String msg) {
        logWarningWithThrowable(tag, msg, th);
    }

    /**
     * Error-level twin of the varargs warn: it checks level 6, formats, and calls the sink's error
     * method.
     */
    public static void error(String tag, String msg, Object... args) {
        if (sLogSink.isLoggable(6)) {
            sLogSink.error(tag, format(msg, args));
        }
    }

    /**
     * Same overload rule as warn: a Throwable as third argument selects this form over the varargs
     * one.
     */
    public static void error(String tag, String msg, Throwable th) {
        logErrorWithThrowable(tag, msg, th);
    }

    public static void error(String tag, Throwable th, String msg) {
        logErrorWithThrowable(tag, msg, th);
    }

    /**
     * This form applies only when extra arguments follow the message; error(tag, th, msg) with
     * none picks the fixed three-argument overload above.
     */
    public static void error(String tag, Throwable th, String msg, Object... args) {
        logErrorWithThrowable(tag, format(msg, args), th);
    }

    /**
     * This call matches only the varargs error, so the text is logged verbatim at level 6.
     */
    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void e(String tag, Throwable th, String msg) {
        logErrorWithThrowable(tag, msg, th);
    }

    public static void errorf(String tag, String msg, Object... args) {
        error(tag, msg, args);
    }

    /**
     * The Throwable-first forms from here on format before the level check in
     * logErrorWithThrowable, so they format even when errors are off.
     */
    public static void errorf(String tag, Throwable th, String msg, Object... args) {
        logErrorWithThrowable(tag, format(msg, args), th);
    }

    public static void errorFormat(String tag, Throwable th, String msg, Object... args) {
        logErrorWithThrowable(tag, format(msg, args), th);
    }

    public static void errorException(String tag, Throwable th, String msg, Object... args) {
        logErrorWithThrowable(tag, format(msg, args), th);
    }

    public static void errorExceptionf(String tag, Throwable th, String msg, Object... args) {
        logErrorWithThrowable(tag, format(msg, args), th);
    }

    public static void errorWithException(String tag, String msg, Throwable th) {
        logErrorWithThrowable(tag, msg, th);
    }

    public static void errorWithThrowable(String tag, Throwable th, String msg) {
        logErrorWithThrowable(tag, msg, th);
    }

    public static void exception(String tag, Throwable th, String msg) {
        logErrorWithThrowable(tag, msg, th);
    }

    public static void formattedError(String tag, Throwable th, String msg, Object... args) {
        logErrorWithThrowable(tag, format(msg, args), th);
    }

    public static void logException(String tag, String msg, Throwable th) {
        logErrorWithThrowable(tag, msg, th);
    }

    public static void logException(String tag, Throwable th, String msg, Object... args) {
        logErrorWithThrowable(tag, format(msg, args), th);
    }

    public static void logFailure(String tag, String msg, Throwable th) {
        logErrorWithThrowable(tag, msg, th);
    }

    public static void logThrowable(String tag, String msg, Throwable th) {
        logErrorWithThrowable(tag, msg, th);
    }

    public static void logThrowable(String tag, Throwable th, String msg) {
        logErrorWithThrowable(tag, msg, th);
    }

    public static void logThrowableFormatted(String tag, Throwable th, String msg, Object... args) {
        logErrorWithThrowable(tag, format(msg, args), th);
    }

    /**
     * severe and wtf map to ordinary error logging at level 6 and add nothing of their own.
     */
    public static void severe(String tag, String msg, Object... args) {
        error(tag, msg, args);
    }

    public static void severe(String tag, Throwable th, String msg) {
        logErrorWithThrowable(tag, msg, th);
    }

    public static void fatalf(String tag, Throwable th, String msg, Object... args) {
        logErrorWithThrowable(tag, format(msg, args), th);
    }

    public static void wtf(String tag, String msg, Object... args) {
        error(tag, msg, args);
    }

    /** An error also worth reporting outside the log (the sink's fallback path). */
    public static void report(String tag, String msg) {
        logErrorTaggedFallback(tag, msg);
    }

    /**
     * Reaches the sink's fallbackErrorWithThrowable method, as logErrorWithThrowableSecondary
     * does.
     */
    public static void reportError(String tag, Throwable th, String msg) {
        logErrorWithThrowableSecondary(tag, msg, th);
    }

    public static void reportFormatted(String tag, String msg, Object... args) {
        logErrorTaggedFallback(tag, format(msg, args));
    }

    /**
     * softError uses the same fallback path as report, after formatting any arguments.
     */
    public static void softError(String tag, String msg, Object... args) {
        logErrorTaggedFallback(tag, format(msg, args));
    }

    public static void logErrorFallbackTagged(String tag, String msg) {
        logErrorTaggedFallback(tag, msg);
    }

    /**
     * String-tag overloads of logError; the Class-tagged logError near the top tags with the
     * simple name instead.
     */
    public static void logError(String tag, String msg, Throwable th) {
        logErrorWithThrowable(tag, msg, th);
    }

    public static void logError(String tag, Throwable th, String msg) {
        logErrorWithThrowable(tag, msg, th);
    }

    /**
     * This string-tag form forwards to warn and so formats its arguments, unlike logWarning(Class,
     * String), which logs the text as given.
     */
    public static void logWarning(String tag, String msg, Object... args) {
        warn(tag, msg, args);
    }
}
